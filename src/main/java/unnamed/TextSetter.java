package unnamed;

/**
 * Input handler that replaces the area's first sentence with the field's trimmed text; the
 * sentence list must already hold at least one element.
 */
final class TextSetter implements InputListener {
    private final EditableText field;
    private final TalkSpeakerArea area;

    TextSetter(TalkSpeakerArea talk, EditableText input) {
        this.area = talk;
        this.field = input;
    }

    public final void onInput(int col, int row) {
        TalkSpeakerArea.getSentences(this.area).setElementAt(this.field.getText().trim(), 0);
    }
}
