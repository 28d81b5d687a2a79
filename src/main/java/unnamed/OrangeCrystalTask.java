package unnamed;

public final class OrangeCrystalTask extends RingTask {
    private static final OrangeCrystalTask instance = new OrangeCrystalTask();

    private OrangeCrystalTask() {
    }

    public static OrangeCrystalTask getInstance() {
        return instance;
    }

    protected final void onTick() {
        // The check uses the shared RingTask.instance, not this singleton.
        if (!RingTask.instance.isActive()) return;
        if ("橙色水晶".equals(super.mapName)) {
            if (canProceed) {
                if (questId != null) {
                    super.robber.getSession().send("npc 1000 " + questId + "\n1");
                    // questId is cleared so the accept command is sent only once.
                    questId = null;
                    return;
                }
                super.robber.showInfo("找不到任务[" + getKeyword() + "]");
                return;
            }
            super.robber.getSession().send(5001);
            return;
        }
        // Zone one sends 6001 or 12001, depending on canProceed.
        if (super.mapName.startsWith("橙晶区一")) {
            if (canProceed) {
                super.robber.getSession().send(6001);
                return;
            }
            super.robber.getSession().send(12001);
            return;
        }
        // Zone two sends 8001 when canProceed is set, otherwise it checks the timeout.
        if (super.mapName.startsWith("橙晶区二")) {
            if (canProceed) {
                super.robber.getSession().send(8001);
                return;
            }
            RingTask.instance.checkTimeout();
            return;
        }
        // On any other map this travels via "sky" with 200.
        super.robber.getSession().sendWithValue("sky", 200);
    }

    protected final String getKeyword() {
        return "灼热的试练";
    }

    protected final String getRequiredItem() {
        return "鬼";
    }

    protected final char getSeparator(String desc) {
        return '个';
    }

    protected final String getTargetName() {
        return "橙色水晶";
    }

    public final String toString() {
        return "橙2(48)";
    }
}
