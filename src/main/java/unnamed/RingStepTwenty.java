package unnamed;

/**
 * Ring stage 紫2(88): accept at NPC 1000 on 紫色水晶, go through door 8001 to 紫晶区二, fight there until the
 * quest is met, come back through 12001 and hand in. Made up after its one-zone siblings (HuntingTask).
 */
public final class RingStepTwenty extends RingTask {
    private static final RingStepTwenty instance = new RingStepTwenty();

    public static RingStepTwenty getInstance() {
        return instance;
    }

    protected final void advance() {
        if (!RingTask.instance.isActive()) return;
        if ("紫色水晶".equals(this.mapName)) {
            if (this.conditionMet) {
                if (this.npcId == null) {
                    this.robber.showInfo("找不到任务[" + getKeyword() + "]");
                    return;
                }
                this.robber.getSession().sendLine("npc 1000 " + this.npcId + "\n1");
                this.npcId = null;
            } else {
                this.robber.getSession().sendLocation(8001);
            }
        } else if (this.mapName.startsWith("紫晶区二")) {
            if (this.conditionMet) {
                this.robber.getSession().sendLocation(12001);
            } else {
                RingTask.instance.checkTimeout();
            }
        } else {
            this.robber.getSession().sendMapMove("sky", 700);
        }
    }

    protected final String getKeyword() {
        return "紫晶的试练二";
    }

    protected final String getRequiredItem() {
        return "紫晶之角";
    }

    protected final char getSeparator(String text) {
        return '个';
    }

    protected final String getTargetMap() {
        return "紫色水晶";
    }

    public final String toString() {
        return "紫2(88)";
    }
}
