package unnamed;

import cn.jalvotia.robber.Action;

final class ShopCommand implements Action {
    private final ForgeTask owner;

    ShopCommand(ForgeTask task) {
        this.owner = task;
    }

    @Override
    public final void perform() {
        if(ForgeTask.isPendingSell(owner)) {
            String cmd = "cnt\n" + "npc " + ForgeTask.getNpcId(owner) + " 1";
            RobberConnection c = ((BaseTask) owner).robber.getConnection();
            c.send(cmd);
        } else {
            RobberConnection c = ((BaseTask) owner).robber.getConnection();
            c.send("cnt\neasyshop");
        }
    }
}
