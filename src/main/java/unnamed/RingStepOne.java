package unnamed;

/**
 * Ring stage 红1(40): accept at NPC 1000 on 红色水晶, go through door 5001 to 红晶区一, fight there until the
 * quest is met, come back through 6001 and hand in. Made up after its one-zone siblings (HuntingTask).
 */
public final class RingStepOne extends RingTask {
    private static final RingStepOne instance = new RingStepOne();

    public static RingStepOne getInstance() {
        return instance;
    }

    protected final void advance() {
        if (!RingTask.instance.isActive()) return;
        if ("红色水晶".equals(this.mapName)) {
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
        } else if (this.mapName.startsWith("红晶区一")) {
            if (this.conditionMet) {
                this.robber.getSession().sendLocation(6001);
            } else {
                RingTask.instance.checkTimeout();
            }
        } else {
            this.robber.getSession().sendMapMove("sky", 100);
        }
    }

    protected final String getKeyword() {
        return "红晶的试练一";
    }

    protected final String getRequiredItem() {
        return "红晶碎片";
    }

    protected final char getSeparator(String text) {
        return '块';
    }

    protected final String getTargetMap() {
        return "红色水晶";
    }

    public final String toString() {
        return "红1(40)";
    }
}
