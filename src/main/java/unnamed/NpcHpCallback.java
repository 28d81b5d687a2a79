/*
 * Action that, when executed, sends the line "npc <npcId> h" through the task's robber session,
 * with the NPC id fixed at construction.
 */
package unnamed;

final class NpcHpCallback implements cn.jalvotia.robber.Action{
    private final int npcId;
    private final BossRaceTask task;

    NpcHpCallback(BossRaceTask task, int npcId) {
        this.task = task;
        this.npcId = npcId;
    }

    @Override
    public final void execute()
    {
        task.robber.getSession().sendLine(new StringBuffer().append("npc ").append(npcId).append(" h").toString());
    }
}
