package unnamed;

public final class BlueCrystalTask extends RingTask {
    private static final BlueCrystalTask instance = new BlueCrystalTask();

    public static BlueCrystalTask getInstance() {
        return instance;
    }

    protected final void advance() {
        // The check uses the shared RingTask.instance, not this singleton.
        if (!RingTask.instance.isActive()) return;
        if ("蓝色水晶".equals(super.mapName)) {
            if (conditionMet) {
                if (npcId != null) {
                    super.robber.getSession().sendLine("npc 1000 " + npcId + "\n1");
                    // npcId is cleared so the accept command is sent only once.
                    npcId = null;
                    return;
                }
                super.robber.showInfo("找不到任务[" + getKeyword() + "]");
                return;
            }
            super.robber.getSession().sendLocation(6001);
            return;
        }
        // Zone one sends 5001 when conditionMet is set, otherwise 8001.
        if (super.mapName.startsWith("蓝晶区一")) {
            if (conditionMet) {
                super.robber.getSession().sendLocation(5001);
                return;
            }
            super.robber.getSession().sendLocation(8001);
            return;
        }
        // In zone three, conditionMet sends 12001. Otherwise, when q11Pending is set, it asks the
        // target npc for help, and if not the timeout is checked.
        if (super.mapName.startsWith("蓝晶区三")) {
            if (conditionMet) {
                super.robber.getSession().sendLocation(12001);
                return;
            } else {
                if (q11Pending) {
                    super.robber.getSession().sendLine("npc " + npcNumber + " h");
                    return;
                }
            }
            RingTask.instance.checkTimeout();
            return;
        }

        // On any other map this travels via "sky" with 600.
        super.robber.getSession().sendMapMove("sky", 600);
    }

    protected final String getKeyword() {
        return "海流屏障";
    }

    protected final String getAltKeyword() {
        return "无谋的敌意";
    }

    protected final String getRequiredItem() {
        return "束缚";
    }

    protected final char getSeparator(String desc) {
        return '个';
    }

    protected final String getTargetMap() {
        return "蓝色水晶";
    }

    public final String toString() {
        return "蓝3(80)";
    }
}
