/*
 * Singleton ring task whose advance step moves the character toward its target map and the task
 * NPC there. Nothing happens unless the shared ring task is active. On the target map it either
 * sends the stored NPC command, reports that the task is missing, or sends a location request. On
 * the two sub-areas it picks a location from conditionMet. Anywhere else it issues a map move.
 */
package unnamed;

public final class GreenCrystalTask extends RingTask {
  private final static GreenCrystalTask INSTANCE = new GreenCrystalTask();

  private GreenCrystalTask() {

  }

  public static GreenCrystalTask getInstance() {
    return INSTANCE;
  }

  protected final void advance() {
    if(!RingTask.instance.isActive()) {
      return;
    }

    if("绿色水晶".equals(mapName)) {
      if(conditionMet) {
        if(npcId != null) {
          robber.getSession().sendLine(new StringBuffer().append("npc 1000 ").append(npcId).append("\n1").toString());
          // Cleared so the NPC command goes out only once for each stored id.
          npcId = null;
        } else {
          robber.showInfo(new StringBuffer().append("找不到任务[").append(getKeyword()).append("]").toString());
        }
      } else {
        robber.getSession().sendLocation(12001);
      }
    } else if(mapName.startsWith("绿晶区一")) {
      if(conditionMet) {
        robber.getSession().sendLocation(8001);
      } else {
        robber.getSession().sendLocation(5001);
      }
    } else if(mapName.startsWith("绿晶区二")) {
      if(conditionMet) {
        robber.getSession().sendLocation(6001);
      } else {
        // In the second sub-area with the condition not yet met, the ring task's timeout check
        // runs instead of a move.
        RingTask.instance.checkTimeout();
      }
    } else {
      robber.getSession().sendMapMove("sky", 400);
    }
  }

  protected final String getKeyword() {
    return "大地的震颤";
  }

  protected final String getRequiredItem() {
    return "刨地";
  }

  protected final char getSeparator(String roleName) {
    return '个';
  }

  protected final String getTargetMap() {
    return "绿色水晶";
  }

  public final String toString() {
    return "绿2(64)";
  }
}
