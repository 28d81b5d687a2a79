/*
 * Action that sends the two-line command "cnt" then "easyshop" through the forge task's robber
 * session.
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class EasyShopCountAction extends Object implements Action
{
  private final ForgeTask forge;

  EasyShopCountAction(ForgeTask forgetask)
  {
    forge = forgetask;
  }

  public final void execute()
  {
    forge.robber.getSession().sendLine("cnt\neasyshop");
  }
}
