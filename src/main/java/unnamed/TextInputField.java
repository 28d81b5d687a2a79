/*
 * Chat field whose entered text is sent through MainMenuScreen on the broadcast button's owner
 * form.
 */
package unnamed;

final class TextInputField extends ChatField {
    private final BroadcastButton owner;

    TextInputField(BroadcastButton owner) {
        this.owner = owner;
    }

    @Override
    protected final void onTextEntered(String text) {
        // Blank or whitespace-only input sends nothing. "7 14" is prepended with no space, so "hi"
        // becomes "7 14hi".
        if(text == null || text.trim().length() < 1) {
            return;
        }

        MainMenuScreen.sendCommand(BroadcastButton.getOwner(owner), "7 14" + text);
    }

    @Override
    public final TitledForm getScreen() {
        return BroadcastButton.getOwner(owner);
    }
}
