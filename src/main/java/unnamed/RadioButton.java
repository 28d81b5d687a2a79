package unnamed;

/** A radio button (the look-and-feel paints and measures it). */
public class RadioButton extends Button {
    protected String getTypeName() { return "RadioButton"; }

    public void paint(Graphics2 g) {
        ResourceManager.getInstance().getSettings().paint(g, this);
    }

    protected Size getLayoutInfo() {
        return ResourceManager.getInstance().getSettings().measure(this);
    }
}
