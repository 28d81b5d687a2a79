/*
 * Drawing step that paints a fixed string in its own colour, then restores the previous colour and
 * returns the string's width in the given font.
 */
package unnamed;

/** 封装颜色+文本指令 */
final class TextOp extends Trigger {
    private final int color;
    private final String text;

    TextOp(int color, String text) {
        this.color = color;
        this.text = text;
    }

    /**
     * Saving and restoring the colour keeps this step from changing the colour of whatever is
     * drawn after it.
     */
    public final int apply(Graphics2 g, Font2 font, int x, int y) {
        int savedColor = g.getColor();
        g.setColor(color);
        g.drawString(text, x, y);
        g.setColor(savedColor);
        return font.getStringWidth(text);
    }

    public final String toString() {
        return text;
    }
}
