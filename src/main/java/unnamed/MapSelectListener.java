package unnamed;

/** FireTask's 初始 choice: the group (area code of FireTask.getMaps()) the walk starts from. */
final class MapSelectListener implements SelectListener {
    private final FireTask task;

    MapSelectListener(FireTask task) {
        this.task = task;
    }

    public final void onChange(int index) {
        task.label = ((NamedToken) FireTask.getMaps().elementAt(index)).label;
    }
}
