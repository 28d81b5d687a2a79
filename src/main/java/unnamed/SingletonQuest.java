package unnamed;

/**
 * Single shared instance; onTick steers the session toward 紫色水晶 until the quest can be requested
 * there.
 */
public final class SingletonQuest extends RingTask {
  private static final SingletonQuest instance = new SingletonQuest();
  public static SingletonQuest getInstance() { return instance; }

  protected void onTick() {
    if (current.isActive()) {
      if ("紫色水晶".equals(mapName)) {
        if (!canProceed) {
          robber.getSession().moveTo(8001);
        } else if (questId == null) {
          robber.showInfo("找不到任务[" + getKeyword() + "]");
        } else {
          robber.getSession().sendCommand("npc 1000 " + questId + "\n1");
          // Cleared after sending, so the next tick reports no quest instead of asking again.
          questId = null;
        }
      } else if (mapName.startsWith("紫晶区二")) {
        if (canProceed) {
          robber.getSession().moveTo(12001);
        } else {
          robber.getSession().moveTo(6001);
        }
      } else if (mapName.startsWith("紫晶区三")) {
        if (canProceed) {
          robber.getSession().moveTo(5001);
        } else if (needHelp) {
          robber.getSession().sendCommand("npc " + targetIndex + " h");
        } else {
          current.checkTimeout();
        }
      } else {
        robber.getSession().travel("sky", 700);
      }
    }
  }

  protected String getKeyword() {
    return "不公正的对决";
  }

  protected String getAltKeyword() {
    return "死之代偿";
  }

  protected String getRequiredItem() {
    return "暗黑界的";
  }

  protected char getSeparator(String name) {
    // Only names containing 暗黑界的 without 领主 use '把'; all others use '个'.
    return (name.indexOf("暗黑界的") != -1 && name.indexOf("领主") == -1) ? '把' : '个';
  }

  protected String getTargetName() {
    return "紫色水晶";
  }

  public String toString() {
    return "紫3(88)";
  }
}
