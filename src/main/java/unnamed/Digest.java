package unnamed;

/**
 * A message digest as PssVerifier uses it.
 */
public interface Digest {
    void reset();

    void update(byte[] in, int inOff, int len);

    /** Writes the digest at out[outOff], resets, and returns the digest's length. */
    int doFinal(byte[] out, int outOff);
}
