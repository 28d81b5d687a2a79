package unnamed;

final class EventForwarder implements IndexListener, InputListener {
    private final ItemList2 target;

    EventForwarder(ItemList2 target) {
        this.target = target;
    }

    public final void onInput(int row, int column) {
        target.pointerMove(row, column);
    }

    public final void onChange(int keyCode) {
        target.press();
    }
}
