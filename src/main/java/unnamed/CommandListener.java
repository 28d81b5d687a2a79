/*
 * Callback interface that receives the ClickEvent of a fired command.
 */
package unnamed;

public interface CommandListener {
    void onCommand(ClickEvent event);
}
