/*
 * Action that sends "cnt" and then, in the same send, either an npc line with the task's NPC id
 * when isPendingSell holds, or "easyshop".
 */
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
            owner.robber.getSession().sendLine(cmd);
        } else {
            owner.robber.getSession().sendLine("cnt\neasyshop");
        }
    }
}
