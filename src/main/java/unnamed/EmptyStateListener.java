package unnamed;

/**
 * Listener of MingJingTask's 等级 choice: 高级 (index 0) or 低级.
 */
final class EmptyStateListener implements SelectListener {
    private final MingJingTask task;

    EmptyStateListener(MingJingTask task, ChoiceGroup group) {
        this.task = task;
    }

    public final void onChange(int index) {
        MingJingTask.setHighLevel(this.task, index == 0);
    }
}
