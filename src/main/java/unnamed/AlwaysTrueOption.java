/*
 * An EditableText whose isEnabled always reports true; its constructor ignores the TalkSpeakerArea
 * it is given.
 */
package unnamed;

final class AlwaysTrueOption extends EditableText {
    AlwaysTrueOption(TalkSpeakerArea talk) {
    }

    protected final boolean isEnabled() {
        return true;
    }
}
