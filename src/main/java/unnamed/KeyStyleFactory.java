package unnamed;

/** Makes the screen transitions of the soft keys (a SlidePair). */
public final class KeyStyleFactory {

    /** type 1 slides horizontally, forward to the left, over ms milliseconds. */
    public static ViewPair createStyle(int type, boolean forward, int ms, boolean dialogMenu) {
        return new SlidePair(type, forward, ms);
    }
}
