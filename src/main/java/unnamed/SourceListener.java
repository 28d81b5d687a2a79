/*
 * Command listener that, on each click, copies the text area's current text into the PackTask as
 * its task spec.
 */
package unnamed;

final class SourceListener implements CommandListener {
    private final TextArea source;
    private final PackTask target;

    SourceListener(PackTask target, TextArea source) {
        this.target = target;
        this.source = source;
    }

    public final void onCommand(ClickEvent event) {
        PackTask.setTaskSpec(target, source.getText());
    }
}
