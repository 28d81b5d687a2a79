package unnamed;

import cn.jalvotia.robber.Action;
import cn.jalvotia.robber.Robber;

/**
 * Schedules the next kill (KillCallback2) Robber.killDelay seconds after the server's
 * "killcycle", while the task runs and no kill is already pending.
 */
class KillScheduler implements Action {
    private final BaseTask task;

    KillScheduler(BaseTask task) {
        this.task = task;
    }

    static BaseTask getTask(KillScheduler scheduler) {
        return scheduler.task;
    }

    public final void execute() {
        if (!task.isActive() || BaseTask.isKillScheduled())
            return;
        BaseTask.setKillScheduled(true);
        task.scheduleTask(new KillCallback2(this), Robber.killDelay * 1000L);
    }
}
