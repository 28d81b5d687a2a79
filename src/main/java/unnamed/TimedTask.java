package unnamed;

/**
 * A task that can be cancelled by clearing active; run() waits period milliseconds first.
 */
abstract class TimedTask implements Runnable {
    protected boolean active = true;
    private final int period;

    TimedTask(int period) {
        this.period = period;
    }

    public void run() {
        if (period > 0) {
            try {
                Thread.sleep(period);
            } catch (InterruptedException e) {
            }
        }
    }
}
