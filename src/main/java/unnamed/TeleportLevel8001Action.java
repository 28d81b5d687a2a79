/*
 * Menu entry sending "t l 8001" via the host screen's robber session on selection, only while the
 * login state is 1.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class TeleportLevel8001Action extends MenuItem
{

  private final MainMenuScreen host;

  TeleportLevel8001Action(MainMenuScreen menuscreen, String s)
  {
    super(s);
    host = menuscreen;
  }

  public final void onSelect(ClickEvent event)
  {
    if(Robber.loginState == 1)
      MainMenuScreen.getRobber(host).getSession().sendLine("t l 8001");
  }
}
