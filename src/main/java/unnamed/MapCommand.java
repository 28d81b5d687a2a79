package unnamed;

import cn.jalvotia.robber.Action;

final class MapCommand implements Action {
    private final ForgeTask owner;

    MapCommand(ForgeTask task) {
        this.owner = task;
    }

    @Override
    public final void perform() {
        ((BaseTask) owner).robber.getConnection().send("m5 1");
    }
}
