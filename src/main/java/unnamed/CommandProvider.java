/*
 * Lazily creates one shared provider and one shared default MenuItem, labelled from the "ok"
 * resource string with "OK" as its fallback.
 */
package unnamed;

/** Gives a form without command keys its default command ("OK"). */
public final class CommandProvider {
    private static CommandProvider instance;
    private MenuItem defaultCommand;

    public static synchronized CommandProvider getInstance() {
        if (instance == null) {
            instance = new CommandProvider();
        }
        return instance;
    }

    public final MenuItem getDefaultCommand() {
        // Built on the first request, so the resource string is read only then; later calls return
        // the same item.
        if (defaultCommand == null) {
            defaultCommand = new MenuItem(ResourceManager.getInstance().loadString("ok", "OK"));
        }
        return defaultCommand;
    }
}
