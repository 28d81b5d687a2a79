package unnamed;

import cn.jalvotia.robber.LabeledRow;

public abstract class ModeTask extends PathWalker {

    /**
     * "go" delegates to PathWalker; every other value takes the fly hooks in startLoading and
     * advance.
     */
    protected String mode = "go";

    protected final void onSelect(String data) {
        onCommandHandler(data);


    }

    protected void onCommandHandler(String data) { }


    protected void onFlyUpdate() {
    }

    protected void onFlyCheck() {
    }

    /**
     * Sets the current map ID.
     * @param id the map's ID number
     * @param friendly the map's friendly name
     */
    public final void setMap(String id, String friendly) {
        // mapName is recorded even while inactive. Only active tasks react, and only the "go" and
        // "fly" modes act.
        mapName = friendly;
        if (!isActive()) {
            return;
        }

        if ("go".equals(mode)) {
            super.setMap(id, friendly);
        }
        if ("fly".equals(mode)) {
            setCallback(new RefreshCallback(this));
        }
    }

    public final void resume() {
        super.resume();
        startLoading();
    }

    public final void start() {
        super.start();
        startLoading();
    }

    protected final void startLoading() {
        if (!isActive()) {
            return;
        }

        if ("go".equals(mode)) {
            super.startLoading();
        } else {
            onFlyUpdate();
        }
    }

    protected final void advance() {
        if ("go".equals(mode)) {
            super.advance();
        } else {
            onFlyCheck();
        }
    }

    protected final void onFinish() {
        // Loading restarts after every finish, so the task repeats while active.
        super.onFinish();
        startLoading();
    }

    public final void pause() {
        super.pause();
        // Queued steps are dropped on pause; resume rebuilds them through startLoading.
        queue.removeAllElements();
    }

    public void addMenu(ComponentContainer menu) {
        super.addMenu(menu);

        ChoiceGroup modeChoice = new ChoiceGroup(new Object[] { "走", "飞" });
        modeChoice.addSelectionListener(new ModeSwitcher(this));
        menu.add(LabeledRow.create("模式", modeChoice, 50));
    }
}
