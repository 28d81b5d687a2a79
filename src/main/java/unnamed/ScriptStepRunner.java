package unnamed;

/**
 * Listener of PackTask's 预设 choice. The presets' own packets are missing data, so their
 * placeholder is blank: each preset other than 自定义 empties the 初始 and 封包 areas and the
 * task's text and spec (starting then sends nothing); 自定义 leaves both areas as the user wrote them.
 */
final class ScriptStepRunner implements SelectListener {
    private final PackTask task;
    private final TextArea initArea;
    private final TextArea packetArea;

    ScriptStepRunner(PackTask task, TextArea initArea, TextArea packetArea) {
        this.task = task;
        this.initArea = initArea;
        this.packetArea = packetArea;
    }

    public final void onChange(int index) {
        if (index <= 0) {
            return;
        }
        this.initArea.setText("");
        this.packetArea.setText("");
        PackTask.setTaskText(this.task, "");
        PackTask.setTaskSpec(this.task, "");
    }
}
