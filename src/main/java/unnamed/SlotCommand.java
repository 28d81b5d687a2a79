/*
 * Action that sends the one-based slot number followed by " 0" over the owning task's session;
 * slot 2 sends "3 0".
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class SlotCommand implements Action {
    private final int slot;
    private final ForgeTask owner;

    SlotCommand(ForgeTask task, int idx) {
        this.owner = task;
        this.slot = idx;
    }

    @Override
    public final void execute() {
        owner.robber.getSession().sendLine((slot + 1) + " 0");
    }
}
