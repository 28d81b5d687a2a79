package unnamed;

public final class GoldCrystalQuest extends RingTask {

    private static final GoldCrystalQuest instance = new GoldCrystalQuest();

    public static GoldCrystalQuest getInstance() {
        return instance;
    }

    private GoldCrystalQuest() {
        super();
    }

    @Override
    protected char getSeparator(String name) {
        // Every item name uses the same measure word.
        return '个';
    }

    /**
     * Runs every tick but acts only while the ring task is active. It reaches the target map,
     * talks to the quest NPC, then returns control to the ring task.
     */
    @Override
    protected void advance() {
        if (!RingTask.instance.isActive()) {
            return;
        }
        if ("黄色水晶".equals(mapName)) {
            if (conditionMet) {
                if (npcId == null) {
                    robber.showInfo("找不到任务[" + getKeyword() + "]");
                    return;
                }
                robber.getSession().sendLine("npc 1000 " + npcId + "\n1");
                // Cleared so the NPC command is sent once per found quest id. Later ticks report
                // the quest missing until a new id arrives.
                npcId = null;
            } else {
                robber.getSession().sendLocation(12001);
            }
        } else if (mapName.startsWith("黄晶区二")) {
            if (conditionMet) {
                robber.getSession().sendLocation(8001);
            } else {
                RingTask.instance.checkTimeout();
            }
        } else {
            robber.getSession().sendMapMove("sky", 300);
        }
    }

    @Override
    protected String getKeyword() {
        return "神之恩惠";
    }

    @Override
    protected String getRequiredItem() {
        return "窃者";
    }

    @Override
    protected String getTargetMap() {
        return "黄色水晶";
    }

    public String toString() {
        return "黄2(56)";
    }
}
