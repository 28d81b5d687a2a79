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
    public final void perform() {
        String cmd = (slot + 1) + " 2";
        RobberConnection c = ((BaseTask) owner).robber.getConnection();
        c.send(cmd);
    }
}
