package unnamed;

/**
 * 飞机任务: fights on the map it stands on. start, resume and every map title (setMap; the server
 * shows the map again after each fight) run onStart, which asks for the next battle through
 * checkTimeout. ReputationTask first travels to 心之海 and then runs this routine there.
 */
public class BaseTask2 extends BaseTask {
    /**
     * Title of the current map, as given to setMap.
     */
    protected String text = null;

    public void start() {
        super.start();
        onStart();
    }

    public void resume() {
        super.resume();
        onStart();
    }

    public void setMap(String prevTitle, String title) {
        super.setMap(prevTitle, title);
        this.text = title;
        onStart();
    }

    protected void onStart() {
        if (!isActive()) {
            return;
        }
        checkTimeout();
    }

    public String toString() {
        return "飞机任务";
    }
}
