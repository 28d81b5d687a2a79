package unnamed;

/** FireTask's 模式 choice: 全图 (0) walks from the 初始 group to the end of the file, 选择 (1) only the 初始 group (MapXmlLoader). */
final class ModeSelectListener implements SelectListener {
    private final FireTask task;

    ModeSelectListener(FireTask task) {
        this.task = task;
    }

    public final void onChange(int index) {
        task.count = index;
    }
}
