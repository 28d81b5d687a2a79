/*
 * Singleton ring-task step that steers the robber through one crystal area. On the target map it
 * sends the npc accept command once; in its two zones it sends fixed location numbers or checks
 * the timeout. On any other map it moves with sendMapMove("sky", 200). The string getters give
 * RingTask the task keyword, required item, separator and target map.
 */
package unnamed;

public final class OrangeCrystalTask extends RingTask {
    private static final OrangeCrystalTask instance = new OrangeCrystalTask();

    private OrangeCrystalTask() {
    }

    public static OrangeCrystalTask getInstance() {
        return instance;
    }

    protected final void advance() {
        // Activity is checked on the shared RingTask.instance, not on this object.
        if (!RingTask.instance.isActive()) return;
        if ("橙色水晶".equals(super.mapName)) {
            if (conditionMet) {
                if (npcId != null) {
                    super.robber.getSession().sendLine("npc 1000 " + npcId + "\n1");
                    // npcId is cleared so the accept command is sent only once.
                    npcId = null;
                    return;
                }
                // Reached when the condition holds but no npc id is known, including after the
                // accept command was already sent.
                super.robber.showInfo("找不到任务[" + getKeyword() + "]");
                return;
            }
            super.robber.getSession().sendLocation(5001);
            return;
        }
        // Zone one sends 6001 or 12001, depending on conditionMet.
        if (super.mapName.startsWith("橙晶区一")) {
            if (conditionMet) {
                super.robber.getSession().sendLocation(6001);
                return;
            }
            super.robber.getSession().sendLocation(12001);
            return;
        }
        // Zone two sends 8001 when conditionMet is set, otherwise it checks the timeout.
        if (super.mapName.startsWith("橙晶区二")) {
            if (conditionMet) {
                super.robber.getSession().sendLocation(8001);
                return;
            }
            RingTask.instance.checkTimeout();
            return;
        }
        super.robber.getSession().sendMapMove("sky", 200);
    }

    protected final String getKeyword() {
        return "灼热的试练";
    }

    protected final String getRequiredItem() {
        return "鬼";
    }

    /**
     * desc is ignored; every description gets the same separator.
     */
    protected final char getSeparator(String desc) {
        return '个';
    }

    protected final String getTargetMap() {
        return "橙色水晶";
    }

    public final String toString() {
        return "橙2(48)";
    }
}
