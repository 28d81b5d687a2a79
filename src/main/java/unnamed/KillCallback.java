/*
 * Sends "kill" unless the owning task is paused or stopped, then clears the shared kill-scheduled
 * flag in every case.
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class KillCallback implements Action {
    private final BaseTask owner;

    KillCallback(BaseTask ref) {
        this.owner = ref;
    }

    public final void execute() {
        if (!this.owner.paused && !this.owner.stopped)
            this.owner.robber.getSession().sendLine("kill");
        BaseTask.setKillScheduled(false);
    }
}
