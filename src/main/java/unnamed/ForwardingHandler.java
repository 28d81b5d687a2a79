/*
 * Wraps one Command2 and passes each call shown here straight to it, with the same arguments and,
 * where there is one, the same return value. The wrapper keeps no state beyond the wrapped task,
 * so whatever that task does, exceptions included, reaches the caller unchanged.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/** The task TaskManager runs in place of a task taken without licence: forwards every call to the task it wraps. */
final class ForwardingHandler implements Command2 {
    /**
     * Set once at construction and called directly by every method below.
     */
    private final Command2 task;

    ForwardingHandler(TaskManager manager, Command2 task) {
        this.task = task;
    }

    /**
     * Lifecycle calls pass through in the order the caller makes them. The wrapper adds no checks,
     * so any rule on call order comes from the wrapped task.
     */
    public void reset() { task.reset(); }
    public void pause() { task.pause(); }
    public void resume() { task.resume(); }
    public void start() { task.start(); }
    public void stop() { task.stop(); }
    public void setMap(String prevTitle, String title) { task.setMap(prevTitle, title); }
    public void addMenu(ComponentContainer container) { task.addMenu(container); }
    /**
     * Returns the wrapped task's own answer, so the wrapper counts as active exactly when that
     * task does.
     */
    public boolean isActive() { return task.isActive(); }
    public void showText(String line) { task.showText(line); }
    public void showWarning(String msg) { task.showWarning(msg); }
    public void setMode(int mode) { task.setMode(mode); }
    public void resetView() { task.resetView(); }
    public void handleEvent(GameEvent event) { task.handleEvent(event); }
    public void showOptions(String[] items) { task.showOptions(items); }
    public void showNotice(String text) { task.showNotice(text); }
    public void hideAll() { task.hideAll(); }
    public void showPanel(BattleState data) { task.showPanel(data); }
    public void showValue(String title, int idx) { task.showValue(title, idx); }
    public void showStatus(String color) { task.showStatus(color); }
    public void showTip(String tip) { task.showTip(tip); }
    public void showChoices(String title, String[] choices) { task.showChoices(title, choices); }
    public void refreshView() { task.refreshView(); }
    public void showHint(String info) { task.showHint(info); }
    public void onReady() { task.onReady(); }
    public void onLoginSuccess() { task.onLoginSuccess(); }
    public void showServerMessage(String url) { task.showServerMessage(url); }
    public void closeAll() { task.closeAll(); }
    public void showLabel(int index, String value) { task.showLabel(index, value); }
    public void showExperience(int x, int y) { task.showExperience(x, y); }
    public void setTable(Hashtable table) { task.setTable(table); }
    /**
     * The Vector is passed on as the same reference, so any change the task makes to it is visible
     * to the caller.
     */
    public void updateList(Vector values, Boolean visible, boolean prevEnabled) { task.updateList(values, visible, prevEnabled); }
    public void setItemList(Vector values) { task.setItemList(values); }
    public void showSilver(int index) { task.showSilver(index); }
    /**
     * Also delegated, so any text printed for this wrapper names the wrapped task.
     */
    public String toString() { return task.toString(); }
}
