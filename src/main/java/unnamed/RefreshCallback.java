package unnamed;

import cn.jalvotia.robber.Action;

/**
 * Defers ModeTask.startLoading until run as an Action.
 */
final class RefreshCallback implements Action {
    private final ModeTask task;

    RefreshCallback(ModeTask modeTask) {
        this.task = modeTask;
    }

    public final void execute() {
        this.task.startLoading();
    }
}
