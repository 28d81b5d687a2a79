package unnamed;

/** A label: a line of text with an optional image, painted by the look-and-feel. */
public class KeyLabel extends ChatField {
    private String text;
    private PixelImage image;
    private int span = 1;
    private String styleId;

    public KeyLabel(String text) {
        this(text, null);
    }

    /** A label with the style of the given resource id (e.g. "Title"). */
    public KeyLabel(String text, String styleId) {
        this.text = text;
        this.styleId = styleId;
        setFocusable(false);
    }

    public String getText() { return text; }

    public void setText(String text) {
        this.text = text;
        setValid(true);
        repaint();
    }

    public final PixelImage getImage() { return image; }

    public final void setImage(PixelImage image) {
        this.image = image;
        setValid(true);
    }

    /** Alignment: 1 left, 3 right, 4 centre. */
    public final void setSpan(int span) { this.span = span; }

    public final int getSpan() { return span; }

    public Sprite getSprite() {
        if (styleId != null) {
            setStyle(ResourceManager.getInstance().getSprite(styleId));
            styleId = null;
        }
        return super.getSprite();
    }

    public void paint(Graphics2 g) {
        ResourceManager.getInstance().getSettings().paint(g, this);
    }

    protected Size getLayoutInfo() {
        return ResourceManager.getInstance().getSettings().measure(this);
    }

    protected String getTypeName() { return "Label"; }

    protected String describe() {
        return super.describe() + ", text = " + text;
    }
}
