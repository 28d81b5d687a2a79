/*
 * Links a held RingTask to the RingTask chosen by index from the shared task list, ignoring
 * entries of any other type.
 */
package unnamed;

/**
 * 选择回调：仅当选中项为 RingTask 时将其设为下一项。
 */
final class RingStageSelectListener implements SelectListener {

    private final RingTask ringTask;

    RingStageSelectListener(RingTask ringTask) {
        this.ringTask = ringTask;
    }

    public final void onChange(int index) {
        Object obj = RingTask.getTasks().elementAt(index);
        if (obj instanceof RingTask) {
            RingTask.setNext(this.ringTask, (RingTask) obj);
        }
    }
}
