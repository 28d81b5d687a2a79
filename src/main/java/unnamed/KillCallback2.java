/*
 * Action run by KillScheduler's timing. It sends the kill command for the scheduler's task and
 * then clears the shared kill-scheduled flag.
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class KillCallback2 implements Action
{

   private final KillScheduler owner;

   public final void execute()
   {
      // The command goes out only while the task is neither paused nor stopped and the player is
      // not blocked. When shouldConfirm is true, a "ksbx ok" line is sent just before "kill".
      if (!KillScheduler.getTask(owner).paused && !KillScheduler.getTask(owner).stopped
            && !PlayerState.getInstance().isBlocked())
         KillScheduler.getTask(owner).robber.getSession().sendLine((PlayerState.shouldConfirm() ? "ksbx ok\n" : "")
               + "kill");
      // The flag is cleared whether or not the command was sent, so a later kill can be scheduled
      // even after a skipped one.
      BaseTask.setKillScheduled(false);
   }

   KillCallback2(KillScheduler owner)
   {
      super();
      this.owner = owner;
   }
}
