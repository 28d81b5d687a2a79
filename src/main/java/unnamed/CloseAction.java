package unnamed;

final class CloseAction extends MenuItem {
    CloseAction(MainMenuScreen mainMenuScreen, String description) {
        super(description);
    }

    public final void onSelect(ClickEvent clickEvent) {
        TaskManager manager = TaskManager.getInstance();
        TaskManager current = manager;
        // Selecting this item only starts the shared TaskManager.
        current.start();
    }
}
