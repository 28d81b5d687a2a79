/*
 * Menu entry that, only while the login state is 1, sends the four newline-joined lines "1 12",
 * "?", "petcmd 7" and "0 a" in one call.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class PetCommandAction extends MenuItem
{
  private final MainMenuScreen host;

  PetCommandAction(MainMenuScreen menuscreen, String s)
  {
    super(s);
    host = menuscreen;
  }

  public final void onSelect(ClickEvent event)
  {
    if(Robber.loginState == 1)
      MainMenuScreen.getRobber(host).getSession().sendLine("1 12\n?\npetcmd 7\n0 a");
  }
}
