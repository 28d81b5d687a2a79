/*
 * Menu entry sending "map move fb100 555" via the host screen's robber session on selection, only
 * while the login state is 1.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class MapMoveFb100555Action extends MenuItem
{

  private final MainMenuScreen host;

  MapMoveFb100555Action(MainMenuScreen menuscreen, String s)
  {
    super(s);
    host = menuscreen;
  }

  public final void onSelect(ClickEvent event)
  {
    if(Robber.loginState == 1)
      MainMenuScreen.getRobber(host).getSession().sendLine("map move fb100 555");
  }
}
