package unnamed;

/**
 * Ring stage 青3(72): accept at NPC 1000 on 青色水晶, go through door 5001 to 青晶区三, fight there until the
 * quest is met, come back through 6001 and hand in. Made up after its one-zone siblings (HuntingTask).
 */
public final class RingStepFifteen extends RingTask {
    private static final RingStepFifteen instance = new RingStepFifteen();

    public static RingStepFifteen getInstance() {
        return instance;
    }

    protected final void advance() {
        if (!RingTask.instance.isActive()) return;
        if ("青色水晶".equals(this.mapName)) {
            if (this.conditionMet) {
                if (this.npcId == null) {
                    this.robber.showInfo("找不到任务[" + getKeyword() + "]");
                    return;
                }
                this.robber.getSession().sendLine("npc 1000 " + this.npcId + "\n1");
                this.npcId = null;
            } else {
                this.robber.getSession().sendLocation(5001);
            }
        } else if (this.mapName.startsWith("青晶区三")) {
            if (this.conditionMet) {
                this.robber.getSession().sendLocation(6001);
            } else {
                RingTask.instance.checkTimeout();
            }
        } else {
            this.robber.getSession().sendMapMove("sky", 500);
        }
    }

    protected final String getKeyword() {
        return "青晶的试练三";
    }

    protected final String getRequiredItem() {
        return "青晶之角";
    }

    protected final char getSeparator(String text) {
        return '个';
    }

    protected final String getTargetMap() {
        return "青色水晶";
    }

    public final String toString() {
        return "青3(72)";
    }
}
