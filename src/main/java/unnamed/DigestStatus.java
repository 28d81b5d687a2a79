package unnamed;

/**
 * Set by each finished SHA-1 digest.
 */
public final class DigestStatus {
    public static boolean finished = false;
}
