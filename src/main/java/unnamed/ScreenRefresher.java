/*
 * Calls advance on the held RingTask's next task, which is read at execute time, so later setNext
 * calls take effect.
 */
package unnamed;

import cn.jalvotia.robber.Action;

/** 回调动作：通知 RingTask 当前关联的屏幕执行 advance。 */
final class ScreenRefresher implements Action {

    private final RingTask screen;

    ScreenRefresher(RingTask dialog) {
        this.screen = dialog;
    }

    public final void execute() {
        RingTask.getNext(this.screen).advance();
    }
}
