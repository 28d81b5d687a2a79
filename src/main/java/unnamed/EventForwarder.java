/*
 * Adapter that passes input events unchanged to an ItemList2's dataChanged, and turns any index
 * change into a selectionChanged call without passing the index on.
 */
package unnamed;

final class EventForwarder implements IndexListener, InputListener {
    private final ItemList2 target;

    EventForwarder(ItemList2 target) {
        this.target = target;
    }

    public final void onInput(int type, int index) {
        target.dataChanged(type, index);
    }

    public final void onChange(int index) {
        target.selectionChanged();
    }
}
