/*
 * Menu item that sends the line "ksbx ok" on the owning screen's session when it is selected.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class KsbxAction extends MenuItem
{

   private final MainMenuScreen owner;

   public final void onSelect(ClickEvent clickevent)
   {
      // The line is sent only when Robber.loginState is 1; in any other state, selecting the item
      // does nothing.
      if (Robber.loginState == 1)
         MainMenuScreen.getRobber(owner).getSession().sendLine("ksbx ok");
   }

   KsbxAction(MainMenuScreen mainmenuscreen, String s)
   {
      super(s);
      owner = mainmenuscreen;
   }
}
