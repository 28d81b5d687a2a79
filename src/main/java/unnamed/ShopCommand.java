package unnamed;

import cn.jalvotia.robber.Action;

final class ShopCommand implements Action {
    private final ForgeTask owner;

    ShopCommand(ForgeTask task) {
        this.owner = task;
    }

    @Override
    public final void execute() {
        if(ForgeTask.isPendingSell(owner)) {
            String cmd = "cnt\n" + "npc " + ForgeTask.getNpcId(owner) + " 1";
            cn.jalvotia.robber.GameClient c = ((BaseTask) owner).robber.getSession();
            c.sendLine(cmd);
        } else {
            cn.jalvotia.robber.GameClient c = ((BaseTask) owner).robber.getSession();
            c.sendLine("cnt\neasyshop");
        }
    }
}
