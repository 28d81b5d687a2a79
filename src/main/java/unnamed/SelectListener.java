/*
 * Adds nothing to IndexListener; the list listeners implement it to receive onChange(index).
 */
package unnamed;

public interface SelectListener extends IndexListener {
}
