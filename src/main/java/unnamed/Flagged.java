package unnamed;

/**
 * Parameters that carry a flag beside the key; PssVerifier.init unwraps them.
 */
public interface Flagged extends Listener {
}
