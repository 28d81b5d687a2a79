package unnamed;

/** A share of a length: new Timer2(length).setDuration(parts).start() is length / parts. */
public final class Timer2 {
    private final int value;
    private long parts = 1;

    public Timer2(int value) {
        this.value = value;
    }

    public final Timer2 setDuration(long parts) {
        this.parts = parts;
        return this;
    }

    public final long start() {
        return parts == 0 ? value : value / parts;
    }
}
