/*
 * A concrete container with the default flow layout and no behavior of its own.
 */
package unnamed;

public final class DefaultPanel extends ComponentContainer {
}
