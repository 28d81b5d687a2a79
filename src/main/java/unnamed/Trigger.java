package unnamed;

/** One piece of a chat row (text in a colour, or an icon); apply draws it and returns its width. */
public abstract class Trigger {

    public abstract int apply(Graphics2 g, Font2 font, int x, int y);

    public static Trigger create(String text, int color) {
        return new TextOp(color, text);
    }

    /** The icon of DataList entry code. */
    public static Trigger create(int code) {
        return new FormattedCodeAction(code);
    }
}
