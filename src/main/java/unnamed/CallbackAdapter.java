package unnamed;

import cn.jalvotia.robber.Action;

/**
 * Defers LoopTask.onTick until run as an Action.
 */
final class CallbackAdapter implements Action {
    private final LoopTask task;

    CallbackAdapter(LoopTask loopTask) {
        this.task = loopTask;
    }

    public final void execute() {
        this.task.onTick();
    }
}
