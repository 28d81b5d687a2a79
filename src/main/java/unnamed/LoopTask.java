/*
 * Automates a repeating 鱼翅 quest loop: dialog text decides whether the item requirement is met,
 * label text captures the NPC to visit, and each tick routes the player by current map. start and
 * resume each run a tick at once, and map changes or captured labels install callbacks on the base
 * task.
 */
package unnamed;

public final class LoopTask extends BaseTask {
  private boolean ready = true;
  private String pendingNpc = null;

  public void resume() {
    super.resume();
    onTick();
  }

  public void start() {
    super.start();
    onTick();
  }

  public void showText(String text) {
    super.showText(text);

    // A met-condition message re-enables the loop; any other 鱼翅 message is parsed for its 需要 and
    // 现有 counts.
    if (text.indexOf("任务条件已满足") != -1 && text.indexOf("跑环任务鱼翅") != -1) {
      ready = true;
    } else if (text.indexOf("鱼翅") != -1) {
      int start, separator;

      start = text.indexOf("需要");
      if (start == -1) return;
      separator = text.indexOf("现有");
      if (separator == -1) return;
      // each count ends at the next 块
      int startEnd = text.indexOf('块', start + 1);
      int separatorEnd = text.indexOf('块', separator + 1);
      if (startEnd == -1 || separatorEnd == -1) return;

      try {
        // Each count lies between its two-character keyword and the next 块; e.g. 需要10块 and 现有3块
        // give 10 > 3, so the loop stops and heads to location 12001. Counts that fail to parse
        // are ignored.
        if (Integer.parseInt(text.substring(start + 2, startEnd)) > Integer.parseInt(text.substring(separator + 2,
            separatorEnd))) {
          ready = false;
          super.robber.getSession().sendLocation(12001);
        }
      } catch (Exception ex) {
        // do nothing...
      }
    }
  }

  protected void onTick() {
    if (!isActive()) return;

    // At 南码头 the captured NPC is talked to once and then cleared; at 该隐湾 the player leaves via
    // 8001 when ready and otherwise checks the timeout; anywhere else the player moves toward gyd
    // 603.
    if ("南码头".equals(mapName)) {
      if (pendingNpc != null) {
        super.robber.getSession().sendLine("npc 1001 " + pendingNpc + "\n1");
        pendingNpc = null;
      }
    } else if ("该隐湾".equals(mapName)) {
      if (ready) {
        super.robber.getSession().sendLocation(8001);
      } else {
        checkTimeout();
      }
    } else {
      super.robber.getSession().sendMapMove("gyd", 603);
    }
  }

  public void showLabel(int index, String text) {
    super.showLabel(index, text);
    index = text.indexOf("鱼翅");
    if (index == -1) return;

    // The NPC name is the bracketed text closest before 鱼翅, with a leading ~ removed.
    int close = text.lastIndexOf(']', index - 1);
    int open = text.lastIndexOf('[', index - 1);
    if (open == -1 || close == -1) return;

    pendingNpc = text.substring(open + 1, close);
    if (pendingNpc.startsWith("~")) pendingNpc = pendingNpc.substring(1);

    if (isActive()) {
      this.setCallback(new SendNpcAction(this));
    }
  }

  public void setMap(String prevTitle, String title) {
    super.setMap(prevTitle, title);
    if (isActive()) this.setCallback(new CallbackAdapter(this));
  }

  public String toString() {
    return "鱼翅任务";
  }
}
