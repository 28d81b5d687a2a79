package unnamed;

/**
 * Input handler that stores the field's trimmed integer as the area's interval in seconds. On any
 * failure, e.g. "abc" or an empty field, it writes the current interval back into the field, so
 * the field shows the stored value.
 */
final class IntInputHandler implements InputListener {
    private final EditableText field;
    private final TalkSpeakerArea area;

    IntInputHandler(TalkSpeakerArea talk, EditableText input) {
        this.area = talk;
        this.field = input;
    }

    public final void onInput(int x, int y) {
        try {
            int i = Integer.parseInt(this.field.getText().trim());
            TalkSpeakerArea.setIntervalSeconds(this.area, i);
        } catch (Exception localException) {
            this.field.setText(TalkSpeakerArea.getIntervalSeconds(this.area) + "");
        }
    }
}
