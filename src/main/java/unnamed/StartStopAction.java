/*
 * Menu item that starts the shared TaskManager when selected; the screen argument is not kept.
 */
package unnamed;

final class StartStopAction extends MenuItem {
    StartStopAction(MainMenuScreen mainMenuScreen, String description) {
        super(description);
    }

    public final void onSelect(ClickEvent clickEvent) {
        TaskManager.getInstance().start();
    }
}
