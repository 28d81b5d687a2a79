/*
 * Action that hands each execution straight to the loop task's onTick.
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class SendNpcAction
    implements Action
{

  SendNpcAction(LoopTask looptask)
  {
    task = looptask;
  }

  public final void execute()
  {
    task.onTick();
  }

  private final LoopTask task;
}
