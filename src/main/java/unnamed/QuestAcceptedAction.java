package unnamed;

import cn.jalvotia.robber.Action;

/**
 * Runs the next step of an AutoTask at onReady (after a quest is accepted, a quest item count is
 * shown, silver is gained or a new map is entered), while the task is active.
 */
final class QuestAcceptedAction implements Action {
    private final AutoTask task;

    QuestAcceptedAction(AutoTask task) {
        this.task = task;
    }

    public final void execute() {
        if (this.task.isActive()) {
            this.task.execute();
        }
    }
}
