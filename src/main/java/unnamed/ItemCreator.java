/*
 * Listens for index changes on an options panel. On each change it builds the task object matching
 * the panel's current selection, offers it to the task manager, and if the manager accepts it,
 * adds the task's menu to the stored container.
 */
package unnamed;

/**
 * 根据OptionPanel当前选中的数据创建相应的游戏中的任务对象
 */
final class ItemCreator implements IndexListener {

    /**
     * Container that receives the new task's menu entries.
     */
    private final ComponentContainer parent;

    private final OptionsPanel source;

    ItemCreator(OptionsPanel optionsPanel, ComponentContainer componentContainer) {
        this.source = optionsPanel;
        this.parent = componentContainer;
    }

    /** Creates the command for the selected index and attaches it if the task manager accepts it. */
    public final void onChange(int index) {
        // The index argument is not read. The selection is fetched again from the panel, and
        // indices 0 through 13 each map to one task class.
        Command2 cmd = null;
        if (OptionsPanel.getSelectedIndex(this.source) == 0) {
            cmd = new BaseTask2();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 1) {
            cmd = new QuizTask();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 2) {
            cmd = new RestaurantTaskHandler();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 3) {
            cmd = new FireTask();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 4) {
            cmd = new WoodQuest();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 5) {
            cmd = new BossRaceTask();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 6) {
            cmd = new RingTask();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 7) {
            cmd = new TalkSpeakerArea();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 8) {
            cmd = new ForgeTask();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 9) {
            cmd = new ReputationTask();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 10) {
            cmd = new LoopTask();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 11) {
            cmd = new MingJingTask();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 12) {
            cmd = new PackTask();
        } else if (OptionsPanel.getSelectedIndex(this.source) == 13) {
            cmd = new RemoteVoyageTask();
        }

        // An index outside 0 to 13 leaves cmd null, and it is still passed to setTask. addMenu
        // runs only when setTask returns true.
        if (TaskManager.getInstance().setTask(cmd)) {
            cmd.addMenu(this.parent);
        }
    }
}
