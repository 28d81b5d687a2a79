/*
 * Supplies RingTask with the 不公正的对决 quest settings: keywords, required item, its count separator,
 * the target map, and a route through the 紫晶区 maps to 紫色水晶. Routing acts only while the shared
 * RingTask.instance is active.
 */
package unnamed;

/**
 * Single shared instance; advance steers the session toward 紫色水晶 until the quest can be requested
 * there.
 */
public final class SingletonQuest extends RingTask {
  private static final SingletonQuest instance = new SingletonQuest();
  public static SingletonQuest getInstance() { return instance; }

  /**
   * At 紫色水晶 it leaves via 8001 until conditionMet, then talks to the found NPC once and clears
   * npcId. In 紫晶区二 and 紫晶区三 the exit depends on conditionMet, and in 三 an npc h command is sent
   * while q11Pending is set.
   */
  protected void advance() {
    if (RingTask.instance.isActive()) {
      if ("紫色水晶".equals(mapName)) {
        if (!conditionMet) {
          robber.getSession().sendLocation(8001);
        } else if (npcId == null) {
          robber.showInfo("找不到任务[" + getKeyword() + "]");
        } else {
          robber.getSession().sendLine("npc 1000 " + npcId + "\n1");
          npcId = null;
        }
      } else if (mapName.startsWith("紫晶区二")) {
        if (conditionMet) {
          robber.getSession().sendLocation(12001);
        } else {
          robber.getSession().sendLocation(6001);
        }
      } else if (mapName.startsWith("紫晶区三")) {
        if (conditionMet) {
          robber.getSession().sendLocation(5001);
        } else if (q11Pending) {
          robber.getSession().sendLine("npc " + npcNumber + " h");
        } else {
          RingTask.instance.checkTimeout();
        }
      } else {
        robber.getSession().sendMapMove("sky", 700);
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
    // Item names containing 暗黑界的 but not 领主 take 把 as their count word; all other names take 个.
    return (name.indexOf("暗黑界的") != -1 && name.indexOf("领主") == -1) ? '把' : '个';
  }

  protected String getTargetMap() {
    return "紫色水晶";
  }

  public String toString() {
    return "紫3(88)";
  }
}
