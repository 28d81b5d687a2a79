/*
 * Menu item that, when selected, calls onShow on the form it was given at construction.
 */
package unnamed;

final class CallbackAction extends MenuItem
{

   private final TitledForm form;

   public final void onSelect(ClickEvent clickevent)
   {
      form.onShow();
   }

   CallbackAction(MainMenuScreen chatmenu, String s, TitledForm robberform)
   {
      super(s);
      form = robberform;
   }
}
