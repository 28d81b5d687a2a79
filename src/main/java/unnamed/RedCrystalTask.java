package unnamed;

public final class RedCrystalTask extends RingTask {
    private static final RedCrystalTask instance = new RedCrystalTask();

    public static RedCrystalTask getInstance() {
        return instance;
    }

    protected final void onTick() {
        // The check uses the shared RingTask.instance, not this singleton.
        if (!RingTask.instance.isActive()) return;
        if ("红色水晶".equals(super.mapName)) {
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
            super.robber.getSession().send(8001);
            return;
        }
        // In zone two, canProceed sends 12001. Otherwise, when needHelp is set, it asks the target
        // npc for help, and if not the timeout is checked.
        if (super.mapName.startsWith("红晶区二")) {
            if (canProceed) {
                super.robber.getSession().send(12001);
                return;
            } else {
                if (needHelp) {
                    super.robber.getSession().send("npc " + targetIndex + " h");
                    return;
                }
            }
            RingTask.instance.checkTimeout();
            return;
        }
        // On any other map this travels via "sky" with 100.
        super.robber.getSession().sendWithValue("sky", 100);
    }

    protected final String getKeyword() {
        return "贪嘴的阿三";
    }

    protected final String getAltKeyword() {
        return "供物";
    }

    protected final String getRequiredItem() {
        return "蝎肉";
    }

    protected final char getSeparator(String desc) {
        return '块';
    }

    protected final String getTargetName() {
        return "红色水晶";
    }

    public final String toString() {
        return "红3(40)";
    }
}
