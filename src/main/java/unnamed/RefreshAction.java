/*
 * Menu item that calls refresh on the text field it holds when it is selected.
 */
package unnamed;

final class RefreshAction extends MenuItem
{

   private final EditableText text;

   public final void onSelect(ClickEvent clickevent)
   {
      text.refresh();
   }

   RefreshAction(EditableText editabletext, String s)
   {
      super(s);
      text = editabletext;
   }
}
