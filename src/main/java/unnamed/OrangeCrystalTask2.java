/*
 * Single-instance ring task for one map route. Each advance call reads the inherited mapName and
 * flags, then sends one session command depending on the current map: an NPC line, a location, a
 * map move, or a timeout check. The overrides give the parent RingTask its fixed keywords, item
 * name, separator and target map.
 */
package unnamed;

public final class OrangeCrystalTask2 extends RingTask
{
   private static final OrangeCrystalTask2 instance = new OrangeCrystalTask2();

   public static OrangeCrystalTask2 getInstance()
   {
      return instance;
   }

   protected final void advance()
   {
      // Nothing happens unless the shared RingTask instance is active.
      if (!RingTask.instance.isActive())
         return;
      if ("橙色水晶".equals(super.mapName))
         if (conditionMet)
         {
            // Without an npcId the task cannot talk to the NPC, so it reports that the task could
            // not be found and stops for this step.
            if (npcId == null)
            {
               super.robber.showInfo("找不到任务[" + "之书" + "]");
               return;
            }
            super.robber.getSession().sendLine("npc 1000 " + npcId + "\n1");
            // npcId is cleared after it is used, so the same NPC line is not repeated on the next
            // advance.
            npcId = null;
         }
         else
            super.robber.getSession().sendLocation(5001);
      else
         if (super.mapName.startsWith("橙晶区一"))
         {
            if (conditionMet)
               super.robber.getSession().sendLocation(6001);
            else
               super.robber.getSession().sendLocation(8001);
         } else
            if (super.mapName.startsWith("橙晶区三"))
            {
               // On this map, the order is: conditionMet goes to a location; otherwise a pending
               // q11 sends the NPC "h" line; only when neither holds does the timeout check run.
               if (conditionMet)
                  super.robber.getSession().sendLocation(12001);
               else
                  if (q11Pending)
                     super.robber.getSession().sendLine("npc " + npcNumber + " h");
                  else
                     RingTask.instance.checkTimeout();
            } else
               super.robber.getSession().sendMapMove("sky", 200);
   }

   protected final String getKeyword()
   {
      return "之书";
   }

   protected final String getAltKeyword()
   {
      return "魔女的审判";
   }

   protected final String getRequiredItem()
   {
      return "之书的书页";
   }

   /**
    * The argument is ignored and '页' is always returned.
    */
   protected final char getSeparator(String s)
   {
      return '页';
   }

   protected final String getTargetMap()
   {
      return "橙色水晶";
   }

   public final String toString()
   {
      return "橙3(48)";
   }
}
