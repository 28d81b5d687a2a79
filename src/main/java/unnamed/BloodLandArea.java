/*
 * Singleton area handler that RingTask drives through these overridden hooks. Its advance method
 * picks one server command from the inherited mapName and conditionMet values. On the target map
 * it either talks once to the stored NPC or requests location 5001. In a zone whose name starts
 * with the sub-zone prefix it requests location 6001 or checks the task timeout. Anywhere else it
 * moves toward sky.
 */
package unnamed;

public final class BloodLandArea extends RingTask {
    private static BloodLandArea instance = new BloodLandArea();

    public static BloodLandArea getInstance() {
        return instance;
    }

    protected final String getTargetMap() {
        return "橙色水晶";
    }

    protected final String getKeyword() {
        return "燃血的大地";
    }

    protected final String getRequiredItem() {
        return "染血的";
    }

    protected final void advance() {
        if (!RingTask.instance.isActive()) {
            return;
        }

        if ("橙色水晶".equals(mapName)) {
            if (conditionMet) {
                if (npcId == null) {
                    robber.showInfo("找不到任务[" + getKeyword() + "]");
                    return;
                }

                robber.getSession().sendLine("npc 1000 " + npcId + "\n1");
                // Clearing npcId means the next met call on this map reports the task as not found
                // until a new id is stored.
                npcId = null;
                return;
            }

            robber.getSession().sendLocation(5001);
            return;
        }
        if (mapName.startsWith("橙晶区一")) {
            if (conditionMet) {
                robber.getSession().sendLocation(6001);
                return;
            }

            RingTask.instance.checkTimeout();
            return;
        }

        robber.getSession().sendMapMove("sky", 200);
    }

    protected final char getSeparator(String str) {
        // Texts that contain this character get one separator and all other texts get the other.
        if (str.indexOf('\u9885') != -1) {
            return '\u9897';
        }

        return '块';
    }

    public final String toString() {
        return "橙1(48)";
    }
}
