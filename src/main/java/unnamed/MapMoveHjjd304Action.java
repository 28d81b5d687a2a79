/*
 * Menu entry sending "map move hjjd 304" via the host screen's robber session on selection, only
 * while the login state is 1.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class MapMoveHjjd304Action extends MenuItem
{

  private final MainMenuScreen host;

  MapMoveHjjd304Action(MainMenuScreen menuscreen, String s)
  {
    super(s);
    host = menuscreen;
  }

  public final void onSelect(ClickEvent event)
  {
    if(Robber.loginState == 1)
      MainMenuScreen.getRobber(host).getSession().sendLine("map move hjjd 304");
  }
}
