/*
 * Parses the trimmed field text as a long on each input and stores it as the pack task's interval
 * in milliseconds; text such as "5s" fails the parse.
 */
package unnamed;

final class LongParseListener
    implements InputListener
{
  private final EditableText editable;
  private final PackTask task;

  LongParseListener(PackTask packtask, EditableText editabletext)
  {
    task = packtask;
    editable = editabletext;
  }

  public final void onInput(int i, int j)
  {
    String s = editable.getText().trim();
    try
    {
      PackTask.setIntervalMs(task, Long.parseLong(s));
      return;
    }
    catch(Exception exception)
    {
      // restore the last valid value when the input is not a number
      editable.setText((new StringBuffer()).append("").append(PackTask.getIntervalMs(task)).toString());
    }
  }
}
