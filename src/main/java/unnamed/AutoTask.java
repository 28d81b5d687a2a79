package unnamed;

import cn.jalvotia.robber.Action;

/**
 * Base of quest loops such as RemoteVoyageTask: execute() takes the next step; it runs on start,
 * resume and (at onReady) on every map. enabled tells that the quest items are complete; it is set
 * again by "任务条件已满足".
 */
public abstract class AutoTask extends BaseTask {
    protected boolean enabled = true;

    protected abstract void execute();

    /**
     * Fights on the current map until the quest items are complete.
     */
    protected void navigateRoute() {
        checkTimeout();
    }

    protected void schedule(Action action) {
        setCallback(action);
    }

    public void start() {
        super.start();
        execute();
    }

    public void resume() {
        super.resume();
        execute();
    }

    public void setMap(String prevTitle, String title) {
        super.setMap(prevTitle, title);
        if (isActive()) {
            schedule(new QuestAcceptedAction(this));
        }
    }

    public void showText(String text) {
        super.showText(text);
        if (text.indexOf("任务条件已满足") != -1) {
            this.enabled = true;
        }
    }
}
