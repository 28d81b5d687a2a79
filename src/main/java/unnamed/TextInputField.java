package unnamed;

final class TextInputField extends ChatField {
    private final BroadcastMenuItem owner;

    TextInputField(BroadcastMenuItem owner) {
        this.owner = owner;
    }

    @Override
    protected final void onTextEntered(String text) {
        if(text == null || text.trim().length() < 1) {
            return;
        }

        CommandSender.sendCommand(BroadcastMenuItem.getHost(owner), "7 14" + text);
    }

    @Override
    public final TitledForm getScreen() {
        return BroadcastMenuItem.getHost(owner);
    }
}
