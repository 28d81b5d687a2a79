/*
 * Packet task. On start, it sends the "initial" lines once, each followed by a pause. It then runs
 * a timer that hands the queued "packet" lines to AutoMessageTask at a fixed interval. The
 * settings menu edits the interval, the initial text and the packet text through listeners. Those
 * listeners reach the fields through the static setters and getters below. The timer is static, so
 * all PackTask instances share one schedule, and stop is the only place that clears it.
 */
package unnamed;

import java.util.Timer;
import java.util.Vector;

public final class PackTask extends BaseTask
{

   /**
    * Counter read and advanced by nextCount. stop sets it back to 0, so each new run starts
    * counting from 0.
    */
   private int count;
   /**
    * Interval in milliseconds. It is used both for the pauses between initial lines and as the
    * timer period; it starts at 3000.
    */
   private long delay;
   private static Timer timer;
   private String taskSpec;
   private Vector taskQueue;
   private String taskText;

   public final void resume()
   {
      // When the task resumes, it reschedules. If the shared timer is still running, scheduleTasks
      // leaves it as it is.
      super.resume();
      scheduleTasks();
   }

   public final void start()
   {
      super.start();
      // The 初始 commands go out on their own thread, so the screen is not held for their pauses.
      new Thread(new Runnable()
      {
         public void run()
         {
            sendInitial();
         }
      }).start();
   }

   private void sendInitial()
   {
      // Lines are separated by "|", so "a|b" sends "a", waits delay ms, sends "b", and waits
      // again. An interrupted sleep is ignored and sending continues.
      if (taskText.trim().length() > 0)
      {
         String[] ss = cn.jalvotia.robber.TextUtil.split(taskText.trim(), "|");
         for (int i1 = 0; i1 < ss.length; i1++)
         {
            super.robber.getSession().sendLine(ss[i1]);
            try
            {
               Thread.sleep(delay);
            }
            catch (InterruptedException interruptedexception)
            {
            }
         }

      }
      // The timer starts only after all the initial lines have been sent.
      scheduleTasks();
   }

   // Starts the shared timer that sends the queued packets one by one at the configured interval.
   private void scheduleTasks()
   {
      if (!isActive() || taskSpec == null || taskSpec.length() < 1)
         return;
      // The queue is rebuilt only when no timer exists, so text edited while the timer runs takes
      // effect after stop.
      if (timer == null)
      {
         taskQueue.removeAllElements();
         taskSpec = cn.jalvotia.robber.Util.normalize(taskSpec);
         String[] ss = cn.jalvotia.robber.TextUtil.split(taskSpec, "|");
         for (int i = 0; i < ss.length; i++)
            taskQueue.addElement(ss[i]);

         // An empty queue leaves timer null, so a later call can try again.
         if (taskQueue.size() < 1)
            return;
         timer = new Timer();
         // The first run happens after 500 ms and then every delay ms. Timer requires a positive
         // period here.
         timer.schedule(new AutoMessageTask(this), 500L, delay);
      }
   }

   public final void stop()
   {
      super.stop();
      // Cancelling and nulling the static timer lets the next start or resume build a fresh queue.
      if (timer != null)
      {
         count = 0;
         timer.cancel();
         timer = null;
      }
   }

   public final void addMenu(ComponentContainer menu)
   {
      super.addMenu(menu);
      EditableText delayInput = new EditableText(delay + "");
      // At most five digits, so the largest interval that can be typed is 99999 ms.
      delayInput.setMaxLength(5);
      delayInput.addChangeListener(new LongParseListener(this, delayInput));

      TextArea initialArea = new TextArea(taskText == null ? "" : taskText, 1024);
      initialArea.addListener(new TextValueListener(this, initialArea));
      TextArea commandArea = new TextArea(taskSpec == null ? "" : taskSpec, 1024);
      commandArea.addListener(new SourceListener(this, commandArea));

      ChoiceGroup presetList = new ChoiceGroup(new Object[]
      { "自定义", "小徽章换中章", "中徽章换大章", "攀登海妖之塔", "金会买万宝箱", "换取蓝色圣经", "制造火炬燃料", "上一分解积分",
            "周一诡计任务", "周二夺宝任务", "高祥锻四银鞋", "队长副本任务", "抗击海怪任务", "周三惩恶任务", "战斗流量开关", "领取泡泡称号", "锻刺换取积分", "小镇～卖白装",
            "小镇铁人竞赛", "风车主线任务", "海军主线之一", "海军主线之二", "橘子主线之一", "橘子主线之二", "果汁主线任务", "洛克主线之一", "洛克主线之二", "刷海底奇怪章",
            "刷冬岛奇怪章", "天空徽章换银", "副本换随机卷", "队员副本任务", "换2H双倍经验", "小镇～交火炬", "交换彩蛋任务", "自动买针扎泡", "快速升级任务", "七级食神领火",
            "交接师徒任务", "高速刷刺任务", "周四信使任务", "周五净化任务", "周六重获任务", "周日复得任务", "龙塔分换高四", "使用物品任务", "装备～生命球" });

      // The preset list is given both text areas, so choosing a preset can affect the initial and
      // packet text.
      presetList.addSelectionListener(new ScriptStepRunner(this, initialArea, commandArea));
      menu.add(cn.jalvotia.robber.LabeledRow.create("间隔", delayInput, 50));
      menu.add(cn.jalvotia.robber.LabeledRow.create("预设", presetList, 50));
      menu.add(cn.jalvotia.robber.LabeledRow.create("初始", initialArea, 50));
      menu.add(cn.jalvotia.robber.LabeledRow.create("封包", commandArea, 50));
   }

   public final String toString()
   {
      return "封包任务";
   }

   /**
    * Returns the current value and then increments it: the first call after a reset gives 0, the
    * next gives 1.
    */
   static int nextCount(PackTask task)
   {
      return task.count++;
   }

   static Vector getTaskQueue(PackTask task)
   {
      return task.taskQueue;
   }

   /**
    * The setters return the value they store, so callers can assign and use it in one expression.
    */
   static long setIntervalMs(PackTask task, long delay)
   {
      task.delay = delay;
      return delay;
   }

   static long getIntervalMs(PackTask task)
   {
      return task.delay;
   }

   static String setTaskText(PackTask task, String taskText)
   {
      task.taskText = taskText;
      return taskText;
   }

   static String setTaskSpec(PackTask task, String taskSpec)
   {
      task.taskSpec = taskSpec;
      return taskSpec;
   }

   public PackTask()
   {
      super();
      count = 0;
      delay = 3000L;
      taskSpec = null;
      taskQueue = new Vector();
      taskText = "";
   }
}
