/*
 * Action that sends the single-line command "r" through the forge task's robber session.
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class ReloadAction extends Object implements Action
{
  private final ForgeTask forge;

  ReloadAction(ForgeTask forgetask)
  {
    forge = forgetask;
  }

  public final void execute()
  {
    forge.robber.getSession().sendLine("r");
  }
}
