package unnamed;

final class EventForwarder implements IndexListener, InputListener {
    private final ItemList2 target;

    EventForwarder(ItemList2 target) {
        this.target = target;
    }

    public final void onPointerMove(int row, int column) {
        target.pointerMove(row, column);
    }

    public final void onPress(int keyCode) {
        target.press();
    }
}
