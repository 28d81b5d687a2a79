package unnamed;

import cn.jalvotia.robber.Action;

/** Callback that sends an npc command for the pending index, or checks the timeout */
final class NpcTargetCallback implements Action {
    private final MingJingTask target;
    NpcTargetCallback(MingJingTask target) {
        this.target=target;
    }

    public final void execute(){
        // -1 means no npc is pending, and then only the timeout is checked. For index 5 the
        // command sent is "npc 5 h".
        if (MingJingTask.getPendingIndex(target) != -1) {
            target.robber.getSession().sendLine("npc " + MingJingTask.getPendingIndex(target) + " h");
        } else {
            target.checkTimeout();
        }
    }
}
