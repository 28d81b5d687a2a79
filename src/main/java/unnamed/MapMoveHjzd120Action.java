/*
 * Menu entry sending "map move hjzd 120" via the host screen's robber session on selection, only
 * while the login state is 1.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class MapMoveHjzd120Action extends MenuItem
{
  private final MainMenuScreen host;

  MapMoveHjzd120Action(MainMenuScreen menuscreen, String s)
  {
    super(s);
    host = menuscreen;
  }

  public final void onSelect(ClickEvent event)
  {
    if(Robber.loginState == 1)
      MainMenuScreen.getRobber(host).getSession().sendLine("map move hjzd 120");
  }
}
