/*
 * Singleton game-client callback that holds one current task and forwards every game event to it.
 * start toggles between starting a stopped task and stopping a running one, while pause and resume
 * act only while a task runs. setTask swaps tasks only once the old one is stopped. Starting and
 * resuming require Robber.loginState 1, and setRobber must be called before any message is shown.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

import java.util.Hashtable;
import java.util.Vector;

public final class TaskManager extends BaseEventListener implements GameClientCallback {
    private TaskManager() { }

    public static void setRobber(Robber r) { robber = r; }
    public static final TaskManager getInstance() { return instance; }
    public final Command2 getCurrentTask() { return currentTask; }
    private void stopCurrentTask() {
        if(stopped) return;
        if(currentTask == null) { robber.showInfo("没有可用的任务"); return; }
        currentTask.stop(); stopped = true;
    }
    public final void resume() {
        if(currentTask == null) { robber.showInfo("没有可用的任务"); return; }
        if(Robber.loginState != 1) { robber.showInfo("登录以后才能恢复任务"); return; }
        if(!paused || stopped) return;
        if(currentTask == null) { robber.showInfo("没有可用的任务"); return; }
        currentTask.resume(); paused = false;
    }
    public final void pause() {
        if(paused || stopped) return;
        if(currentTask == null) { robber.showInfo("没有可用的任务"); return; }
        currentTask.pause(); paused = true;
    }
    public final void start() {
        if(stopped) {
            if(Robber.loginState != 1) {
                robber.showInfo("登录以后才能启动任务"); return;
            }
            if(stopped) {
                if(currentTask == null) { robber.showInfo("没有可用的任务"); return; }
                currentTask.start(); paused = false; stopped = false;
            }
        } else stopCurrentTask();
    }
    public final void toggle() {
        if(paused) resume();
        else pause();
    }
    /**
     * Returns false after stopping a running task, so a caller must call again to install the new
     * one. Choosing a task of the same class keeps the current instance and returns true.
     */
    public final boolean setTask(Command2 t) {
        if(t == null) return false;
        if( (t instanceof BaseTask2) || Licence.unrestricted ) {
            if(currentTask != null && t.getClass() == currentTask.getClass()) return true;
            if(currentTask != null && !stopped) { stopCurrentTask(); return false; }
            // Only the reset call is guarded by this if. The assignment always runs.
            if(currentTask != null) currentTask.reset(); currentTask = t;
            return true;
        }
        // other tasks are wrapped in a forwarding handler, after the same stop or reset
        if(currentTask != null && !stopped) { stopCurrentTask(); return false; }
        if(currentTask != null) currentTask.reset();
        currentTask = new ForwardingHandler(this, t);
        return true;
    }
	/**
	 * These forwards dereference currentTask directly, so a task must be set before events arrive;
	 * only showLabel checks for null.
	 */
	public final void onReady() { currentTask.onReady(); }
	public final void showExperience(int x, int y) { currentTask.showExperience(x, y); }
	public final void showNotice(String text) {
		super.showNotice(text);
		// The finally block stores this text even if setMap throws, so the next notice always
		// receives it as the previous title.
		try { currentTask.setMap(previousText, text); }
		finally { previousText = text; }
	}
	public final void onLoginSuccess() {
		super.onLoginSuccess();
		// A paused task that is still running continues automatically on each successful login.
		if(paused && currentTask != null && !stopped) { currentTask.resume(); paused = false; }
	}
	public final void hideAll() {
		super.hideAll();
		// stopped becomes false only after start has run a non-null task, so currentTask is set
		// here.
		if(!stopped) { currentTask.stop(); stopped = true; }
	}
	public final void showPanel(BattleState panel) { currentTask.showPanel(panel); }
	public final void showChoices(String prompt, String[] choices) {
        currentTask.showChoices(prompt, choices);
	}
	public final void showSilver(int i) {
        currentTask.showSilver(i);
	}
    public final void updateList(Vector v, Boolean state, boolean mapButton) {
        currentTask.updateList(v, state, mapButton); }
	public final void refreshView() { currentTask.refreshView(); }
	public final void showText(String msg) { currentTask.showText(msg); }
	public final void showServerMessage(String msg) { currentTask.showServerMessage(msg); }
	public final void showValue(String key, int value) { currentTask.showValue(key, value); }
	public final void setTable(Hashtable h) { currentTask.setTable(h); }
    public final void setMode(int mode) { currentTask.setMode(mode); }
	public final void showLabel(int i, String labelString) { if(currentTask != null) currentTask.showLabel(i, labelString); }
	public final boolean isStopped() { return stopped; }

    private boolean paused = false;
    /**
     * Starts true so that the first start call launches the task instead of stopping it.
     */
    private boolean stopped = true;
    private static Robber robber = null;
    private static final TaskManager instance = new TaskManager();
    private Command2 currentTask = null;
	private String previousText = null;
}
