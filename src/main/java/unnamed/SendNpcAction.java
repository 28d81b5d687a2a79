package unnamed;

import cn.jalvotia.robber.Action;

final class SendNpcAction
    implements Action
{

  SendNpcAction(LoopTask looptask)
  {
    task = looptask;
  }

  public final void perform()
  {
    task.dispatchNpc();
  }

  private final LoopTask task;
}
