/*
 * A text field variant whose editability check always returns true.
 */
package unnamed;

final class EditableTextField extends EditableText {
  EditableTextField(TalkSpeakerArea talkSpeakerArea) {
  }

  protected final boolean isEditable() {
    return true;
  }
}
