package unnamed;

import javax.microedition.lcdui.Canvas;

/** A button: a label that sends a ClickEvent to its listener when pressed (fire or pointer release). */
public class Button extends KeyLabel {
    private CommandListener listener;
    private boolean pressed;

    public Button() {
        this("", null);
    }

    public Button(String text, PixelImage image) {
        super(text);
        setImage(image);
        setFocusable(true);
    }

    public final void setListener(CommandListener listener) {
        this.listener = listener;
    }

    /** The pressed look, shown between the key press and its release. */
    public final void setPressed(boolean pressed) {
        this.pressed = pressed;
        repaint();
    }

    public final boolean isPressed() { return pressed; }

    /** Fires the click: new ClickEvent(this) to the listener. */
    public void press() {
        pressed = false;
        if (listener != null) {
            listener.onCommand(new ClickEvent(this));
        }
        repaint();
    }

    public final void activate() { press(); }

    public void handleKeyPress(int keyCode) {
        if (GameManager.getInstance().getKeyAction(keyCode) == Canvas.FIRE) {
            setPressed(true);
        }
    }

    public void dispatchMouseMove(int x, int y) {
        setPressed(true);
    }

    public void paint(Graphics2 g) {
        ResourceManager.getInstance().getSettings().paint(g, this);
    }

    protected Size getLayoutInfo() {
        return ResourceManager.getInstance().getSettings().measure(this);
    }

    protected String getTypeName() { return "Button"; }
}
