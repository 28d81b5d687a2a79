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
        cn.jalvotia.robber.GameClient c = ((BaseTask) owner).robber.getSession();
        c.sendLine((slot + 1) + " 0");
    }
}
