/*
 * A selectable button that keeps a selected flag, flips it on each press before the inherited
 * press handling runs, and leaves painting and size measurement to the settings object from
 * ResourceManager.
 */
package unnamed;

/**
 * 复选框按钮。
 */
public final class CheckBox extends Button {
    /**
     * Starts unselected and changes only through press().
     */
    private boolean selected = false;

    public CheckBox() {
        this("");
    }

    private CheckBox(String content) {
        this(content, null);
    }

    private CheckBox(String content, PixelImage icon) {
        super(content, null);
    }

    // 返回控件的类型名
    protected final String getTypeName() {
        return "CheckBox";
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void press() {
        // Flipped before super.press() runs, so whatever that triggers already sees the new
        // state.
        this.selected = !this.selected;
        super.press();
    }

    public final void paint(Graphics2 graphics) {
        ResourceManager.getInstance().getSettings().paint(graphics, this);
    }

    protected final Size getLayoutInfo() {
        return ResourceManager.getInstance().getSettings().measure(this);
    }

    /**
     * Adds the toggle state to the inherited description string.
     */
    protected final String describe() {
        return super.describe() + ", selected = " + this.selected;
    }
}
