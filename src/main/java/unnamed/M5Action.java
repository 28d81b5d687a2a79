/*
 * Menu item that sends the line "m5 2" on the owning screen's session when it is selected.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class M5Action extends MenuItem
{

   private final MainMenuScreen owner;

   public final void onSelect(ClickEvent clickevent)
   {
      // This is guarded by the same check as the other session actions: nothing is sent unless
      // Robber.loginState is 1.
      if (Robber.loginState == 1)
         MainMenuScreen.getRobber(owner).getSession().sendLine("m5 2");
   }

   M5Action(MainMenuScreen mainmenuscreen, String s)
   {
      super(s);
      owner = mainmenuscreen;
   }
}
