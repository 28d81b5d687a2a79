package unnamed;

/**
 * Singleton task. Its behaviour depends on the current map name.
 */
public final class HuntingTask extends RingTask {
   private static final HuntingTask instance = new HuntingTask();

   private HuntingTask() {
   }

   public static HuntingTask getInstance() {
      return instance;
   }

   /**
    * Does nothing unless the ring task is active.
    */
   protected final void onTick() {
      if (RingTask.instance.isActive()) {
         if ("青色水晶".equals(this.mapName)) {
            if (super.canProceed) {
               if (questId == null) {
                  this.robber.showInfo("找不到任务[" + "天鹰的狩猎场" + "]");
                  return;
               }

               this.robber.getSession().sendText("npc 1000 " + questId + "\n" + 1);
               // Cleared so the same quest request is sent only once.
               questId = null;
            } else {
               this.robber.getSession().sendCode(12001);
            }
         } else if (this.mapName.startsWith("青晶区二")) {
            if (super.canProceed) {
               this.robber.getSession().sendCode(8001);
            } else {
               // While on this map but unable to proceed, the ring task's timeout check runs.
               RingTask.instance.checkTimeout();
            }
         } else {
            this.robber.getSession().sendValue("sky", 500);
         }
      }
   }

   protected final String getKeyword() {
      return "天鹰的狩猎场";
   }

   protected final String getRequiredItem() {
      return "天鹰";
   }

   /**
    * Ignores the text and always returns the same separator.
    */
   protected final char getSeparator(String text) {
      return '个';
   }

   protected final String getTargetName() {
      return "青色水晶";
   }

   public final String toString() {
      return "青2(72)";
   }
}
