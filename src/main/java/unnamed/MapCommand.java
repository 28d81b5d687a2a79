/*
 * Action that, each time it runs, sends the fixed line "m5 1" through the owning ForgeTask's
 * robber session.
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class MapCommand implements Action {
    private final ForgeTask owner;

    MapCommand(ForgeTask task) {
        this.owner = task;
    }

    @Override
    public final void execute() {
        owner.robber.getSession().sendLine("m5 1");
    }
}
