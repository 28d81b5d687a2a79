package unnamed;

/**
 * Singleton yellow-crystal stage of the ring quest. advance chooses its action from mapName and
 * conditionMet: it talks to the NPC recorded by RingTask, sends a numbered location, or moves to
 * the sky map. Its keywords, required item 剑 and separator 柄 tell RingTask how to read this
 * stage's labels and counts.
 */
public final class YellowCrystalTask extends RingTask {
    private static final YellowCrystalTask INSTANCE = new YellowCrystalTask();

    public static YellowCrystalTask getInstance() {
        return INSTANCE;
    }

    protected final void advance() {
        // The stage is never started itself, so it acts only while the coordinator is active.
        if (!RingTask.instance.isActive())
            return;

        if ("黄色水晶".equals(this.mapName))
            if (this.conditionMet) {
                // Without an NPC found through showLabel, the stage only reports the missing task.
                if (this.npcId == null) {
                    this.robber.showInfo("找不到任务[" + getKeyword() + "]");
                    return;
                }
                this.robber.getSession().sendLine("npc 1000 " + this.npcId + "\n1");
                // Cleared after one talk, so a further talk needs a new label.
                this.npcId = null;
                return;
            } else {
                this.robber.getSession().sendLocation(5001);
                return;
            }
        if (this.mapName.startsWith("黄晶区一"))
            if (this.conditionMet) {
                this.robber.getSession().sendLocation(6001);
                return;
            } else {
                this.robber.getSession().sendLocation(12001);
                return;
            }
        if (this.mapName.startsWith("黄晶区三"))
            if (this.conditionMet) {
                this.robber.getSession().sendLocation(8001);
                return;
            } else {
                // While the condition is unmet here, a pending q11 means talking to the recorded
                // NPC number; otherwise the coordinator's idle-kill check runs.
                if (this.q11Pending) {
                    this.robber.getSession().sendLine("npc " + this.npcNumber + " h");
                } else {
                    RingTask.instance.checkTimeout();
                }
            }
        else {
            // Any other map, including "myMap" after stop or pause, leads back to the sky map.
            this.robber.getSession().sendMapMove("sky", 300);
        }
    }

    protected final String getKeyword() {
        return "天空的圣域";
    }

    protected final String getAltKeyword() {
        return "裁决之光";
    }

    protected final String getRequiredItem() {
        return "剑";
    }

    protected final char getSeparator(String msg) {
        // E.g. 需要3柄 is read up to 柄, giving 3.
        return '柄';
    }

    protected final String getTargetMap() {
        return "黄色水晶";
    }

    public final String toString() {
        return "黄3(56)";
    }
}
