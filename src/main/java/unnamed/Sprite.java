package unnamed;

/**
 * The style of a component: colours, font, background image and transparency, margins and
 * padding (sides 0 top, 1 left, 2 bottom, 3 right), and an optional background painter.
 */
public class Sprite {
    private int color = 0xffffff;          // text
    private int fillColor = 0x000000;      // background
    private int borderColor = 0xffffff;    // text when focused
    private int highlightColor = 0x3366cc; // background when focused
    private int tint = 0x808080;           // lines and borders
    private Font2 font = SystemFont.defaultFont;
    private PixelImage image;
    private boolean tiled;
    private int alpha = 0xff;
    private int[] margin = new int[4];
    private int[] padding = {1, 1, 1, 1};
    private Object theme;
    private Renderer renderer;

    public Sprite() {
    }

    public Sprite(Sprite s) {
        color = s.color;
        fillColor = s.fillColor;
        borderColor = s.borderColor;
        highlightColor = s.highlightColor;
        tint = s.tint;
        font = s.font;
        image = s.image;
        tiled = s.tiled;
        alpha = s.alpha;
        margin = new int[]{s.margin[0], s.margin[1], s.margin[2], s.margin[3]};
        padding = new int[]{s.padding[0], s.padding[1], s.padding[2], s.padding[3]};
        theme = s.theme;
    }

    /** Sets the text, background, focused text and focused background colours. */
    final Sprite setColors(int color, int fillColor, int borderColor, int highlightColor) {
        this.color = color;
        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.highlightColor = highlightColor;
        return this;
    }

    public final int getColor() { return color; }

    public final int getFillColor() { return fillColor; }

    public final int getBorderColor() { return borderColor; }

    public final int getHighlightColor() { return highlightColor; }

    public final int getTint() { return tint; }

    public final Font2 getFont() { return font; }

    public final PixelImage getImage() { return image; }

    public final boolean isTiled() { return tiled; }

    public final void setImage(PixelImage image, boolean tiled) {
        this.image = image;
        this.tiled = tiled;
    }

    public final int getInset(int side) { return margin[side]; }

    public final int getPad(int side) { return padding[side]; }

    public final void setMargin(int top, int bottom, int left, int right) {
        margin = new int[]{top, left, bottom, right};
    }

    public final void setPadding(int top, int bottom, int left, int right) {
        padding = new int[]{top, left, bottom, right};
    }

    /** Background transparency: 0 transparent, 255 opaque. */
    public final void setAlpha(int alpha, boolean unused) { this.alpha = alpha; }

    public final int getAlpha() { return alpha; }

    public final void setTheme(Object theme) { this.theme = theme; }

    /** The background painter, or null to fill with the background colour. */
    public final Renderer getRenderer() { return renderer; }

    public final void setTransition(Renderer renderer) { this.renderer = renderer; }
}
