package unnamed;

/** A share of a length: new LengthShare(length).dividedBy(parts).value() is length / parts. */
public final class LengthShare {
    private final int length;
    private long parts = 1;

    public LengthShare(int length) {
        this.length = length;
    }

    public final LengthShare dividedBy(long parts) {
        this.parts = parts;
        return this;
    }

    public final long value() {
        return parts == 0 ? length : length / parts;
    }
}
