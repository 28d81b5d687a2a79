package unnamed;

/**
 * Stores the text of 语句3 as sentence 2 of TalkSpeakerArea, as TextSetter does for sentence 0.
 */
final class ColumnTwoUpdater implements InputListener {
    private final EditableText field;
    private final TalkSpeakerArea area;

    ColumnTwoUpdater(TalkSpeakerArea talk, EditableText input) {
        this.area = talk;
        this.field = input;
    }

    public final void onInput(int col, int row) {
        TalkSpeakerArea.getSentences(this.area).setElementAt(this.field.getText().trim(), 2);
    }
}
