package unnamed;

/**
 * Ring stage 蓝2(80): accept at NPC 1000 on 蓝色水晶, go through door 12001 to 蓝晶区二, fight there until the
 * quest is met, come back through 8001 and hand in. Made up after its one-zone siblings (HuntingTask).
 */
public final class RingStepSeventeen extends RingTask {
    private static final RingStepSeventeen instance = new RingStepSeventeen();

    public static RingStepSeventeen getInstance() {
        return instance;
    }

    protected final void advance() {
        if (!RingTask.instance.isActive()) return;
        if ("蓝色水晶".equals(this.mapName)) {
            if (this.conditionMet) {
                if (this.npcId == null) {
                    this.robber.showInfo("找不到任务[" + getKeyword() + "]");
                    return;
                }
                this.robber.getSession().sendLine("npc 1000 " + this.npcId + "\n1");
                this.npcId = null;
            } else {
                this.robber.getSession().sendLocation(12001);
            }
        } else if (this.mapName.startsWith("蓝晶区二")) {
            if (this.conditionMet) {
                this.robber.getSession().sendLocation(8001);
            } else {
                RingTask.instance.checkTimeout();
            }
        } else {
            this.robber.getSession().sendMapMove("sky", 600);
        }
    }

    protected final String getKeyword() {
        return "蓝晶的试练二";
    }

    protected final String getRequiredItem() {
        return "蓝晶之角";
    }

    protected final char getSeparator(String text) {
        return '个';
    }

    protected final String getTargetMap() {
        return "蓝色水晶";
    }

    public final String toString() {
        return "蓝2(80)";
    }
}
