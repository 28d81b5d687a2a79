package unnamed;

/**
 * Listener of ModeTask's 模式 choice: 走 (index 0) walks the map files, 飞 flies.
 */
final class ModeSwitcher implements SelectListener {
    private final ModeTask task;

    ModeSwitcher(ModeTask task) {
        this.task = task;
    }

    public final void onChange(int index) {
        this.task.mode = index == 0 ? "go" : "fly";
    }
}
