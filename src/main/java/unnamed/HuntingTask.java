/*
 * Singleton ring task that moves the character one step toward a hunting NPC each time advance
 * runs while the shared ring task is active. On the target map it either talks to the stored NPC
 * or moves to a fixed location. On maps whose name starts with the second-area prefix it moves on
 * or checks for a timeout, and anywhere else it makes a map move. The getters return this task's
 * fixed strings.
 */
package unnamed;

public final class HuntingTask extends RingTask {
   private static final HuntingTask instance = new HuntingTask();

   private HuntingTask() {
   }

   public static HuntingTask getInstance() {
      return instance;
   }

   protected final void advance() {
      if (RingTask.instance.isActive()) {
         if ("青色水晶".equals(this.mapName)) {
            if (super.conditionMet) {
               if (npcId == null) {
                  this.robber.showInfo("找不到任务[" + "天鹰的狩猎场" + "]");
                  return;
               }

               this.robber.getSession().sendLine("npc 1000 " + npcId + "\n" + 1);
               // Clearing npcId means the next pass with the condition met reports the task as
               // missing until a new id is stored.
               npcId = null;
            } else {
               this.robber.getSession().sendLocation(12001);
            }
         } else if (this.mapName.startsWith("青晶区二")) {
            if (super.conditionMet) {
               this.robber.getSession().sendLocation(8001);
            } else {
               RingTask.instance.checkTimeout();
            }
         } else {
            this.robber.getSession().sendMapMove("sky", 500);
         }
      }
   }

   protected final String getKeyword() {
      return "天鹰的狩猎场";
   }

   protected final String getRequiredItem() {
      return "天鹰";
   }

   protected final char getSeparator(String text) {
      return '个';
   }

   protected final String getTargetMap() {
      return "青色水晶";
   }

   public final String toString() {
      return "青2(72)";
   }
}
