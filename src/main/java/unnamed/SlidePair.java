package unnamed;

/**
 * A slide transition between the two views of a ViewPair. It is not animated: it shows the
 * second (destination) view at once.
 */
public final class SlidePair extends ViewPair {
    private final int type;
    private final boolean forward;
    private final int ms;

    SlidePair(int type, boolean forward, int ms) {
        this.type = type;
        this.forward = forward;
        this.ms = ms;
    }

    /** A transition of the same kind for the next pair of views. */
    public final ViewPair nextPair() {
        return new SlidePair(type, forward, ms);
    }

    public final boolean isVisible() {
        return false;
    }

    public final void paint(Graphics2 g) {
        if (getSecondView() != null) {
            getSecondView().paintComponent(g);
        }
    }
}
