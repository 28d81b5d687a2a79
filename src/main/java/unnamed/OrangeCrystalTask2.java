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
      if (!RingTask.instance.isActive())
         return;
      if ("\u6A59\u8272\u6C34\u6676".equals(super.mapName))
         if (conditionMet)
         {
            if (npcId == null)
            {
               super.robber.showInfo("\u627E\u4E0D\u5230\u4EFB\u52A1[" + "\u4E4B\u4e66" + "]");
               return;
            }
            super.robber.getSession().sendLine("npc 1000 " + npcId + "\n1");
            npcId = null;
         }
         else
            super.robber.getSession().sendLocation(5001);
      else
         if (super.mapName.startsWith("\u6A59\u6676\u533A\u4E00"))
         {
            if (conditionMet)
               super.robber.getSession().sendLocation(6001);
            else
               super.robber.getSession().sendLocation(8001);
         } else
            if (super.mapName.startsWith("\u6A59\u6676\u533A\u4E09"))
            {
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
      return "\u4e4b\u4e66";
   }

   protected final String getAltKeyword()
   {
      return "\u9b54\u5973\u7684\u5ba1\u5224";
   }

   protected final String getRequiredItem()
   {
      return "\u4e4b\u4e66\u7684\u4e66\u9875";
   }

   protected final char getSeparator(String s)
   {
      return '\u9875';
   }

   protected final String getTargetMap()
   {
      return "\u6A59\u8272\u6C34\u6676";
   }

   public final String toString()
   {
      return "\u6A593(48)";
   }
}
