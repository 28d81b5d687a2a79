/*
 * Timer task that, when fired, runs the stored action; the task argument is never used.
 */
package unnamed;

import java.util.TimerTask;
import cn.jalvotia.robber.Action;

final class DelayedTask extends TimerTask {
  private final Action target;

  DelayedTask(BaseTask task, Action target) {
    this.target = target;
  }

  public void run() {
    target.execute();
  }
}
