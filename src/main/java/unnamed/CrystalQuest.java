package unnamed;

public final class CrystalQuest extends RingTask {

    private static CrystalQuest instance = new CrystalQuest();

    public static CrystalQuest getInstance() {
        return instance;
    }

    @Override
    protected char getSeparator(String name) {
        if (name.indexOf('肉') != -1) {
            return '块';
        } else if (name.indexOf("骨髓") != -1) {
            return '条';
        } else {
            return '个';
        }
    }

    @Override
    protected void advance() {
        if (!RingTask.instance.isActive()) {
            return;
        }
        if ("紫色水晶".equals(mapName)) {
            if (conditionMet) {
                if (npcId == null) {
                    robber.showInfo("找不到任务[" + getKeyword() + "]");
                    return;
                }
                robber.getSession().sendLine("npc 1000 " + npcId + "\n1");
                // Cleared after sending, so the NPC command goes out once per found quest id.
                npcId = null;
            } else {
                robber.getSession().sendLocation(6001);
            }

        } else if (mapName.startsWith("紫晶区一")) {
            if (conditionMet) {
                robber.getSession().sendLocation(5001);
            } else {
                RingTask.instance.checkTimeout();
            }
        } else {
            robber.getSession().sendMapMove("sky", 700);
        }
    }

    @Override
    protected String getKeyword() {
        return "最深重的堕落";
    }

    @Override
    protected String getRequiredItem() {
        return "祭祀用的";
    }

    @Override
    protected String getTargetMap() {
        return "紫色水晶";
    }

    public String toString() {
        return "紫1(88)";
    }
}
