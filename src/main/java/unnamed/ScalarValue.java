/*
 * Wraps a double, and every operation returns a new ScalarValue, so callers chain trig, rounding
 * and arithmetic from int inputs and read the result with value().
 */
package unnamed;

/** A real number for the image rotation and the scroll bar (immutable). */
public final class ScalarValue {
    private final double v;

    /**
     * Only ints can be passed in from outside; fractional values arise only inside the math
     * methods through the private constructor.
     */
    public ScalarValue(int v) {
        this.v = v;
    }

    private ScalarValue(double v) {
        this.v = v;
    }

    /**
     * Takes degrees: 90 becomes about 1.5708, so cos of it is about 0 and sin is 1.
     */
    public static ScalarValue toRadians(ScalarValue a) { return new ScalarValue(Math.toRadians(a.v)); }

    public static ScalarValue cos(ScalarValue a) { return new ScalarValue(Math.cos(a.v)); }

    public static ScalarValue sin(ScalarValue a) { return new ScalarValue(Math.sin(a.v)); }

    /**
     * value() truncates toward zero, so -2.7 gives -2; calling floor first gives -3.0 and then -3.
     */
    public static ScalarValue floor(ScalarValue a) { return new ScalarValue(Math.floor(a.v)); }

    public static ScalarValue ceil(ScalarValue a) { return new ScalarValue(Math.ceil(a.v)); }

    public final ScalarValue multiply(ScalarValue b) { return new ScalarValue(v * b.v); }

    public final ScalarValue multiply(int b) { return new ScalarValue(v * b); }

    public final ScalarValue add(ScalarValue b) { return new ScalarValue(v + b.v); }

    public final ScalarValue subtract(ScalarValue b) { return new ScalarValue(v - b.v); }

    public final boolean lessOrEqual(ScalarValue b) { return v <= b.v; }

    /** The integer part. */
    public final long value() { return (long) v; }
}
