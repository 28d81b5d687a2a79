package unnamed;

/** A font of the toolkit; SystemFont wraps the MIDP font. */
public abstract class Font2 {

    /** A font of the device (MIDP face, style and size constants). */
    public static Font2 create(int face, int style, int size) {
        return new SystemFont(face, style, size);
    }

    public abstract int charWidth(char c);

    public abstract int charsWidth(char[] str, int offset, int length);

    public abstract int getHeight();

    public abstract int getStringWidth(String str);

    /** Makes this the font that g draws text with. */
    abstract void applyTo(Graphics2 g);

    abstract void drawChars(Graphics2 g, char[] cbuf, int offset, int len, int x, int y);

    /** Draws s with its top left corner at (x, y). */
    final void drawString(Graphics2 g, String s, int x, int y) {
        char[] c = s.toCharArray();
        drawChars(g, c, 0, c.length, x, y);
    }
}
