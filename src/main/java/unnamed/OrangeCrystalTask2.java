package unnamed;

public final class OrangeCrystalTask2 extends RingTask
{
   private static final OrangeCrystalTask2 instance = new OrangeCrystalTask2();

   public static OrangeCrystalTask2 getInstance()
   {
      return instance;
   }

   protected final void onTick()
   {
      if (!RingTask.instance.isActive())
         return;
      if ("\u6A59\u8272\u6C34\u6676".equals(super.mapName))
         if (canProceed)
         {
            if (questId == null)
            {
               super.robber.showInfo("\u627E\u4E0D\u5230\u4EFB\u52A1[" + "\u4E4B\u4e66" + "]");
               return;
            }
            super.robber.getSession().sendCommand("npc 1000 " + questId + "\n1");
            questId = null;
         }
         else
            super.robber.getSession().sendCode(5001);
      else
         if (super.mapName.startsWith("\u6A59\u6676\u533A\u4E00"))
         {
            if (canProceed)
               super.robber.getSession().sendCode(6001);
            else
               super.robber.getSession().sendCode(8001);
         } else
            if (super.mapName.startsWith("\u6A59\u6676\u533A\u4E09"))
            {
               if (canProceed)
                  super.robber.getSession().sendCode(12001);
               else
                  if (needHelp)
                     super.robber.getSession().sendCommand("npc " + targetIndex + " h");
                  else
                     RingTask.instance.proceed();
            } else
               super.robber.getSession().sendTarget("sky", 200);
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

   protected final String getTargetName()
   {
      return "\u6A59\u8272\u6C34\u6676";
   }

   public final String toString()
   {
      return "\u6A593(48)";
   }
}
