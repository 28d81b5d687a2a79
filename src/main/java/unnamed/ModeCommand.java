/*
 * Action that sends the one-based slot number followed by " 2" over the owning task's session.
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class ModeCommand implements Action {
    private final int slot;
    private final ForgeTask owner;

    ModeCommand(ForgeTask task, int idx) {
        this.owner = task;
        this.slot = idx;
    }

    @Override
    public final void execute() {
        // For example, slot 0 sends "1 2".
        String cmd = (slot + 1) + " 2";
        owner.robber.getSession().sendLine(cmd);
    }
}
