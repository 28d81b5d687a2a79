package unnamed;

final class MoveTask implements Runnable {
    private final int posX;
    private final int posY;
    private final ItemList owner;
    MoveTask(ItemList owner, int x, int y) {
        this.owner=owner;
        posX=x;
        posY=y;
    }

    /**
     * The change at (posX, posY) is reported on whichever thread runs this task, holding the UI lock.
     */
    public final void run(){
        synchronized (GameManager.lock) {
            ItemList.notifyChanged(owner, posX, posY);
        }
    }
}
