package unnamed;

import cn.jalvotia.robber.Action;

/** Runs the RingTask stage's advance when the attackable NPC of a q11 quest shows (queued by RingTask.showLabel). */
final class NpcHomeCallback implements Action {

    private final RingTask task;

    NpcHomeCallback(RingTask task) {
        this.task = task;
    }

    public final void execute() {
        RingTask.getNext(this.task).advance();
    }
}
