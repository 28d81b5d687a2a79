package unnamed;

import cn.jalvotia.robber.Action;

/** Runs the RingTask stage's advance after a map change (queued by RingTask.setMap). */
final class MapChangedCallback implements Action {

    private final RingTask task;

    MapChangedCallback(RingTask task) {
        this.task = task;
    }

    public final void execute() {
        RingTask.getNext(this.task).advance();
    }
}
