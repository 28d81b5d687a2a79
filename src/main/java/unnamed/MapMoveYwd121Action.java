/*
 * Menu entry sending "map move ywd 121" via the host screen's robber session on selection, only
 * while the login state is 1.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class MapMoveYwd121Action extends MenuItem
{
  private final MainMenuScreen host;

  MapMoveYwd121Action(MainMenuScreen menuscreen, String s)
  {
    super(s);
    host = menuscreen;
  }

  public final void onSelect(ClickEvent event)
  {
    if(Robber.loginState == 1)
      MainMenuScreen.getRobber(host).getSession().sendLine("map move ywd 121");
  }
}
