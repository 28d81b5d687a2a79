package unnamed;

/**
 * What the player is doing, as the kill timer (KillCallback2) needs it: blocked while a battle is
 * on; a confirm ("ksbx ok") is due once after a 宝箱 was looted.
 */
public final class PlayerState {
    private static final PlayerState instance = new PlayerState();
    private static boolean boxPending = false;

    public static PlayerState getInstance() {
        return instance;
    }

    public final boolean isBlocked() {
        return ClientSession.isBusy();
    }

    static void setBoxPending(boolean pending) {
        boxPending = pending;
    }

    /** True once after setBoxPending(true). */
    public static boolean shouldConfirm() {
        boolean confirm = boxPending;
        boxPending = false;
        return confirm;
    }
}
