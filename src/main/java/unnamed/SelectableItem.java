package unnamed;

/**
 * A modal dialog form (the soft-key menu): showMenu shows it over the current form and waits
 * until a command is chosen with setCommand, which closes it.
 */
public class SelectableItem extends TitledForm {
    private MenuItem command;
    private boolean closed;

    /** A dialog for the soft-key menu bar menu. */
    public SelectableItem(SoftKeyMenu menu) {
    }

    public final void setTitleSprite(Sprite sprite) {
        getTitleBar().setStyle(new Sprite(sprite));
    }

    /** The menu always closes through its cancel command, so nothing is kept. */
    public final void setCancelable(boolean cancelable) {
    }

    /** Shows the dialog with the given margins and returns the chosen command once closed. */
    public final MenuItem showMenu(int top, int bottom, int left, int right, boolean titled, boolean wait) {
        closed = false;
        command = null;
        runScrollAnimation(top, bottom, left, right, titled, wait);
        ensureFocus();
        GameManager.getInstance().waitFor(this);
        return command;
    }

    /** Chooses the command and closes the dialog, showing the form behind it again. */
    public final void setCommand(MenuItem command) {
        this.command = command;
        closed = true;
        clearOverlay();
        synchronized (GameManager.lock) {
            GameManager.lock.notifyAll();
        }
    }

    /** Whether the dialog is closed. */
    public final boolean isReady() {
        return closed;
    }
}
