/*
 * Singleton ring-task step for another crystal area. On the target map it sends the npc accept
 * command once or sends location 8001. In zone two it sends a location, asks npcNumber for help or
 * checks the timeout; on any other map it moves with sendMapMove("sky", 100). It also supplies an
 * alternate keyword besides the keyword, item, separator and target map.
 */
package unnamed;

public final class RedCrystalTask extends RingTask {
    private static final RedCrystalTask instance = new RedCrystalTask();

    public static RedCrystalTask getInstance() {
        return instance;
    }

    protected final void advance() {
        // Activity is checked on the shared RingTask.instance, not on this object.
        if (!RingTask.instance.isActive()) return;
        if ("红色水晶".equals(super.mapName)) {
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
            super.robber.getSession().sendLocation(8001);
            return;
        }
        // In zone two, conditionMet sends 12001. Otherwise, when q11Pending is set, it asks the target
        // npc for help, and if not the timeout is checked.
        if (super.mapName.startsWith("红晶区二")) {
            if (conditionMet) {
                super.robber.getSession().sendLocation(12001);
                return;
            } else {
                if (q11Pending) {
                    super.robber.getSession().sendLine("npc " + npcNumber + " h");
                    return;
                }
            }
            RingTask.instance.checkTimeout();
            return;
        }
        super.robber.getSession().sendMapMove("sky", 100);
    }

    protected final String getKeyword() {
        return "贪嘴的阿三";
    }

    protected final String getAltKeyword() {
        return "供物";
    }

    protected final String getRequiredItem() {
        return "蝎肉";
    }

    /**
     * desc is ignored; every description gets the same separator.
     */
    protected final char getSeparator(String desc) {
        return '块';
    }

    protected final String getTargetMap() {
        return "红色水晶";
    }

    public final String toString() {
        return "红3(40)";
    }
}
