/*
 * Timer job that, while the pack task is active and the login state is 1, sends queued commands
 * round-robin.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

import java.util.TimerTask;

final class AutoMessageTask extends TimerTask {
    private final PackTask task;

    AutoMessageTask(PackTask task) {
        this.task = task;
    }

    public final void run() {
        // The queue must hold at least one command, because its size is the modulo divisor.
        if (task.isActive() && Robber.loginState == 1) {
            // cycles through the queued commands
            Object obj = PackTask.getTaskQueue(task).elementAt(PackTask.nextCount(task) % PackTask.getTaskQueue(task).size());
            if (!ClientSession.getInstance().isBusy())
                task.robber.getSession().sendLine(obj.toString());
        }
    }
}
