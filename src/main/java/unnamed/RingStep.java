package unnamed;

/**
 * The one-zone ring stages (红1 红2 黄1 绿1 绿3 青3 蓝1 蓝2 紫2), run like HuntingTask: accept at NPC 1000 on the
 * hub, go through one door to a zone, fight there until the quest is met, come back through the other door and hand
 * in.
 */
abstract class RingStep extends RingTask {
    private final String hub;
    private final String zone;
    private final int doorIn;
    private final int doorOut;
    private final int sky;
    private final String keyword;
    private final String item;
    private final char separator;
    private final String label;

    RingStep(String hub, String zone, int doorIn, int doorOut, int sky, String keyword, String item,
            char separator, String label) {
        this.hub = hub;
        this.zone = zone;
        this.doorIn = doorIn;
        this.doorOut = doorOut;
        this.sky = sky;
        this.keyword = keyword;
        this.item = item;
        this.separator = separator;
        this.label = label;
    }

    protected final void advance() {
        if (!RingTask.instance.isActive()) return;
        if (hub.equals(this.mapName)) {
            if (this.conditionMet) {
                if (this.npcId == null) {
                    this.robber.showInfo("找不到任务[" + getKeyword() + "]");
                    return;
                }
                this.robber.getSession().sendLine("npc 1000 " + this.npcId + "\n1");
                this.npcId = null;
            } else {
                this.robber.getSession().sendLocation(doorIn);
            }
        } else if (this.mapName.startsWith(zone)) {
            if (this.conditionMet) {
                this.robber.getSession().sendLocation(doorOut);
            } else {
                RingTask.instance.checkTimeout();
            }
        } else {
            this.robber.getSession().sendMapMove("sky", sky);
        }
    }

    protected final String getKeyword() {
        return keyword;
    }

    protected final String getRequiredItem() {
        return item;
    }

    protected final char getSeparator(String text) {
        return separator;
    }

    protected final String getTargetMap() {
        return hub;
    }

    public final String toString() {
        return label;
    }
}
