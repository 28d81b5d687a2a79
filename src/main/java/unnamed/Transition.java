package unnamed;

/**
 * The background painter of a dialog: while running it paints the form shown behind the
 * dialog (dimmed by that form itself), else it hands over to the painter it replaced.
 */
public final class Transition implements Renderer {
    private final TitledForm to;
    private final Renderer previous;
    private TitledForm behind;
    private boolean running;

    /** A transition from one form to another (the dialog), over the painter it replaces. */
    public Transition(TitledForm from, TitledForm to, Renderer previous) {
        this.to = to;
        this.previous = previous;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    /** Starts painting the given form behind the dialog. */
    public final void start(TitledForm behind) {
        this.behind = behind;
    }

    public final void draw(Graphics2 g, Rectangle bounds) {
        if (running && behind != null && behind != to) {
            behind.paintComponent(g);
        } else if (previous != null) {
            previous.draw(g, bounds);
        }
    }
}
