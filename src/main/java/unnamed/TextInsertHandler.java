/*
 * Button handler that inserts the pressed button's text into an editable field at the caret,
 * updates the field's range state and repaints the current screen.
 */
package unnamed;

final class TextInsertHandler implements CommandListener
{

   private final EditableText text;

   public final void onCommand(ClickEvent event)
   {
      String s = ((Button) event.getSource()).getText();
      String s1 = text.getText();
      // The caret is synced first, so the insert lands where the cursor is now.
      EditableText.syncCaret(text);
      // The caret is 1-based. With text "abc" and caret 2, the result is "a" + s + "bc". A caret
      // of 0 makes the substring index negative and throws.
      text.setText(s1.substring(0, EditableText.getCaret(text) - 1) + s + s1.substring(EditableText.getCaret(text) - 1, s1.length()));
      EditableText.setRange(text, 1, EditableText.getCaret(text));
      GameManager.getInstance().getCurrentScreen().repaint();
   }

   TextInsertHandler(EditableText editabletext)
   {
      super();
      text = editabletext;
   }
}
