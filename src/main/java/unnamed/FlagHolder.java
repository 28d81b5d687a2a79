/*
 * A Listener with only a constructor, which takes a boolean and keeps nothing from it.
 */
package unnamed;

public class FlagHolder implements Listener {
    public FlagHolder(boolean flag) {
    }
}
