package unnamed;

/**
 * Parameters handed to a cipher's init (a key, or a marker wrapping one).
 */
public interface Listener {
}
