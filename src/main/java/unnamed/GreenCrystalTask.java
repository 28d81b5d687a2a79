package unnamed;

import cn.jalvotia.robber.Robber;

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

    GreenCrystalTask ringTask = this;
    if("绿色水晶".equals(ringTask.mapName)) {
      if(ringTask.conditionMet) {
        if(npcId != null) {
          ringTask.robber.getSession().sendLine(new StringBuffer().append("npc 1000 ").append(npcId).append("\n1").toString());
          npcId = null;
        } else {
          Robber robber = ringTask.robber;
          robber.showInfo(new StringBuffer().append("找不到任务[").append(ringTask.getKeyword()).append("]").toString());
        }
      } else {
        ringTask.robber.getSession().sendLocation(12001);
      }
    } else if(ringTask.mapName.startsWith("绿晶区一")) {
      if(ringTask.conditionMet) {
        ringTask.robber.getSession().sendLocation(8001);
      } else {
        ringTask.robber.getSession().sendLocation(5001);
      }
    } else if(ringTask.mapName.startsWith("绿晶区二")) {
      if(ringTask.conditionMet) {
        ringTask.robber.getSession().sendLocation(6001);
      } else {
        RingTask.instance.checkTimeout();
      }
    } else {
      ringTask.robber.getSession().sendMapMove("sky", 400);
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
