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

    public final void toggle() {
        CheckBox checkbox = this;
        // Flipped before super.toggle() runs, so whatever that triggers already sees the new
        // state.
        this.selected = !this.selected;
        super.toggle();
    }

    public final void render(Graphics2 graphics) {
        SkinManager manager = SkinManager.getInstance();
        // The skin is looked up on every call, so a skin change applies to the next paint and size
        // query.
        Skin skin = manager.getSkin();
        CheckBox checkBox = this;
        Skin target = skin;
        target.paint(graphics, checkBox);
    }

    protected final Size createRenderer() {
        SkinManager manager = SkinManager.getInstance();
        Skin skin = manager.getSkin();
        CheckBox checkBox = this;
        Skin target = skin;
        return target.getSize(checkBox);
    }

    protected final String describe() {
        // E.g. "..., selected = true".
        return super.describe() + ", selected = " + this.selected;
    }
}
