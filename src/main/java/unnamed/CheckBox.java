package unnamed;

/**
 * 复选框按钮。
 */
public final class CheckBox extends Button {
    private boolean selected = false;

    public CheckBox() {
        // Starts unselected.
        this("");
    }

    private CheckBox(String content) {
        this(content, null);
    }

    private CheckBox(String content, PixelImage icon) {
        super(content, (PixelImage) null);
    }

    // 返回控件的类型名
    protected final String getTypeName() {
        return "CheckBox";
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void press() {
        CheckBox checkbox = this;
        // Flipped before super.press() runs, so whatever that triggers already sees the new
        // state.
        this.selected = !this.selected;
        super.press();
    }

    public final void paint(Graphics2 graphics) {
        ResourceManager manager = ResourceManager.getInstance();
        // The skin is looked up on every call, so a skin change applies to the next paint and size
        // query.
        ScrollBarPainter skin = manager.getSettings();
        CheckBox checkBox = this;
        ScrollBarPainter target = skin;
        target.paint(graphics, checkBox);
    }

    protected final Size getLayoutInfo() {
        ResourceManager manager = ResourceManager.getInstance();
        ScrollBarPainter skin = manager.getSettings();
        CheckBox checkBox = this;
        ScrollBarPainter target = skin;
        return target.measure(checkBox);
    }

    protected final String describe() {
        // E.g. "..., selected = true".
        return super.describe() + ", selected = " + this.selected;
    }
}
