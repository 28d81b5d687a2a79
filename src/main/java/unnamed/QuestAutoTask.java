/*
 * A RingTask variant whose advance step works across the 青色水晶 map and the 青晶区一 maps; the keyword,
 * required item, target map and count separator are supplied through overrides. One instance is
 * built in the static initializer and handed out by getInstance.
 */
package unnamed;

public final class QuestAutoTask extends RingTask {
    private static QuestAutoTask INSTANCE;

    public static QuestAutoTask getInstance() {
        return QuestAutoTask.INSTANCE;
    }

    /**
     * Activity is checked on the shared RingTask.instance. In 青色水晶 with the condition met it talks
     * to the stored npcId once and clears it, so a second call reports the quest as not found;
     * without the condition it goes to location 6002.
     */
    protected final void advance() {
        if (!RingTask.instance.isActive()) {
            return;
        }
        if ("青色水晶".equals(mapName)) {
            if (this.conditionMet) {
                if (this.npcId == null) {
                    robber.showInfo("找不到任务[" + "幽雅之风" + "]");
                    return;
                }
                robber.getSession().sendLine("npc 1000 " + this.npcId + "\n1");
                this.npcId = null;
                return;
            }
            else {
                robber.getSession().sendLocation(6002);
                return;
            }
        }
        else {
            // In 青晶区一 it leaves for 5002 when the condition is met, otherwise it checks the
            // timeout; any other map moves to sky 500.
            if (mapName.startsWith("青晶区一")) {
                if (this.conditionMet) {
                    robber.getSession().sendLocation(5002);
                    return;
                }
                RingTask.instance.checkTimeout();
                return;
            }
            else {
                robber.getSession().sendMapMove("sky", 500);
                return;
            }
        }
    }

    protected final String getKeyword() {
        return "幽雅之风";
    }

    protected final String getRequiredItem() {
        return "蝙蝠";
    }

    /**
     * A string containing 翅膀 gives 只 (tested first), one with 爪子 gives 个, anything else 颗.
     */
    protected final char getSeparator(final String s) {
        if (s.indexOf("翅膀") != -1) {
            return '只';
        }
        if (s.indexOf("爪子") != -1) {
            return '个';
        }
        return '颗';
    }

    protected final String getTargetMap() {
        return "青色水晶";
    }

    public final String toString() {
        return "青1(72)";
    }

    static {
        QuestAutoTask.INSTANCE = new QuestAutoTask();
    }
}
