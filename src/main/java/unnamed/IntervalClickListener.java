/*
 * Menu item that, when selected, empties the text of the EditableText it was built with; the label
 * goes to MenuItem.
 */
package unnamed;

final class IntervalClickListener extends MenuItem {
    private final EditableText owner;

    IntervalClickListener(EditableText owner, String label) {
        super(label);
        this.owner = owner;
    }

    public final void onSelect(ClickEvent event) {
        owner.clearText();
    }
}
