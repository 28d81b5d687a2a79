/*
 * Base for automation tasks, built from start/stop/pause flags whose changes are announced through
 * Robber.showInfo, with isActive true only when started and not paused. Actions reach a task in
 * two ways: a one-shot callback set by setCallback, and a FIFO of pending actions fed by setMode.
 * onReady runs the callback first and then drains the FIFO. All tasks share a single Timer and two
 * static fields, lastActiveTime and killScheduled. showPanel refreshes lastActiveTime, and
 * checkTimeout reads both fields to send the kill line either now or after the rest of
 * Robber.killDelay.
 */
package unnamed;

import cn.jalvotia.robber.Action;
import cn.jalvotia.robber.Robber;

import java.util.Timer;
import java.util.Vector;

public abstract class BaseTask extends BaseEventListener implements Command2 {
    protected boolean paused = false;
    /**
     * Starts stopped until start.
     */
    protected boolean stopped = true;
    protected Robber robber = Robber.getInstance();
    protected String mapName = "myMap";
    /**
     * 最后活动时间
     */
    private static long lastActiveTime = -1L;
    /**
     * Static, so one pending kill covers every task; after checkTimeout schedules a delayed kill
     * it stays true until setKillScheduled changes it.
     */
    private static boolean killScheduled = false;

    private Action callback = null;
    /**
     * Holds Actions queued by setMode, run oldest first in onReady.
     */
    private Vector pending = new Vector();
    /**
     * One Timer for all tasks, so delayed actions from different tasks run one after another on
     * its single background thread.
     */
    private static Timer timer = new Timer();

    public void reset() {
    }

    public void setMap(String prevTitle, String mapName) {
        if (mapName != null) {
            this.mapName = mapName;
        }
    }

    public void pause() {
        Robber.getInstance().showInfo("暂停[" + describe() + "]");
        this.paused = true;
    }

    public void resume() {
        Robber.getInstance().showInfo("恢复[" + describe() + "]");
        this.paused = false;
    }

    public void start() {
        Robber.getInstance().showInfo("启动[" + describe() + "]");
        this.stopped = false;
        this.paused = false;
    }

    public void stop() {
        Robber.getInstance().showInfo("停止[" + describe() + "]");
        this.stopped = true;
    }

    public void showPanel(BattleState status) {
        super.showPanel(status);
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Robber.killDelay is used as seconds. With 30 and activity 12 s ago, kill is scheduled after
     * 18000 ms.
     */
    protected final void checkTimeout() {
        // A kill already pending or a busy session means nothing is sent or scheduled.
        if (killScheduled || ClientSession.isBusy()) {
            return;
        }
        killScheduled = true;
        // -1 means showPanel has never run, so there is no activity to wait out and the kill goes
        // out at once.
        if (lastActiveTime == -1L) {
            this.robber.getSession().sendLine("\n\n\n\n\nkill");
            killScheduled = false;
            return;
        }
        long elapsed = System.currentTimeMillis() - lastActiveTime;
        if (elapsed >= Robber.killDelay * 1000) {
            this.robber.getSession().sendLine("\n\n\n\n\nkill");
            killScheduled = false;
            return;
        }
        scheduleTask(new KillCallback(this), Robber.killDelay * 1000 - elapsed);
    }

    protected final void setCallback(Action a) {
        // Only the first callback set before the next onReady is kept; later calls are dropped
        // until it has run.
        if (callback == null) {
            callback = a;
        }
    }

    public void onReady() {
        super.onReady();
        if (callback != null) {
            callback.execute();
            // Cleared after execute, so each callback runs at most once.
            callback = null;
        }
        while (!this.pending.isEmpty()) {
            Object pendingAction = this.pending.elementAt(0);
            // Removing before executing means an action that queues another, for example through
            // setMode, also gets run in this same loop.
            this.pending.removeElementAt(0);
            ((Action) pendingAction).execute();
        }
    }

    /**
     * @param mode 模式
     */
    public final void setMode(int mode) {
        super.setMode(mode);
        ModeCallback modeCallback = new ModeCallback(this);
        this.pending.addElement(modeCallback);
    }

    /**
     * 是否激活
     */
    public final boolean isActive() {
        return !this.stopped && !this.paused;
    }

    public void addMenu(ComponentContainer menu) {

    }

    public String describe() {
        return toString();
    }

    protected final void scheduleTask(Action action, long delay) {
        timer.schedule(new DelayedTask(this, action), delay);
    }

    protected static void sleepQuietly(long sleepTime) {
        try {
            Thread.sleep(sleepTime);
        } catch (InterruptedException e) {
        }
    }

    public static boolean hasNextPage(String[] labels) {
        // True when the last label holds 下一页, e.g. {"a","下一页"}, or when 上一页 is last with 下一页 just
        // before it, e.g. {"a","下一页","上一页"}; an empty array gives false.
        if ((labels.length > 0) && (labels[(labels.length - 1)].indexOf("下一页") != -1)) {
            return true;
        }

        if ((labels.length > 1) && (labels[(labels.length - 1)].indexOf("上一页") != -1) && (labels[(labels.length - 2)].indexOf("下一页") != -1)) {
            return true;
        }

        return false;
    }

    static boolean setKillScheduled(boolean f) {
        // Returns the value just stored.
        return killScheduled = f;
    }

    static boolean isKillScheduled() {
        return killScheduled;
    }
}
