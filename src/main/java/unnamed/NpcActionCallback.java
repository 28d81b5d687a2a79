/*
 * Action whose execute hands the task given at construction to MingJingTask.advanceQuest.
 */
package unnamed;

import cn.jalvotia.robber.Action;

/** Callback that advances the task */
final class NpcActionCallback implements Action {
    private final MingJingTask target;
    NpcActionCallback(MingJingTask target) {
        this.target=target;
    }

    public final void execute(){
        MingJingTask.advanceQuest(target);
    }
}
