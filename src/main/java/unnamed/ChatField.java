package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * The base component of the UI toolkit: bounds (relative to the parent), parent and form,
 * style, focus, key and pointer handling, painting and the native text editor callback.
 * Subclasses override the hooks: paint (draw), getLayoutInfo (preferred size), handleKeyPress
 * (key pressed), dispatchKey (key released), dispatchMouseMove/pointerDragged/dispatchMouseClick
 * (pointer pressed/dragged/released), updateScroll/onHide (focus gained/lost), onSizeChanged
 * (after layout), onTextEntered/getScreen (native editor).
 */
public class ChatField implements Drawable {
    private int x;
    private int y;
    private int width;
    private int height;
    private Size preferredSize;
    private ComponentContainer parent;
    private TitledForm form;
    private Sprite style;
    private boolean focusable = true;
    private boolean enabled = true;
    private boolean focused;
    private boolean focusPainted = true;
    private boolean initialized;
    private boolean keyConsumed;
    int scrollX;
    int scrollY;

    public ChatField() {
    }

    // ---- geometry ----
    public int getX() { return x; }

    public int getY() { return y; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    final void setX(int x) { this.x = x; }

    final void setY(int y) { this.y = y; }

    /** Sets the width (the layouts and the form use it). */
    public void setScreenWidth(int w) { width = w; }

    /** Sets the height (the layouts and the form use it). */
    public void setScreenHeight(int h) { height = h; }

    /** X on the screen: the parents' positions added, their scrolling taken off. */
    public final int getAbsoluteX() {
        return parent == null ? x : x + parent.getAbsoluteX() - parent.scrollX;
    }

    public final int getAbsoluteY() {
        return parent == null ? y : y + parent.getAbsoluteY() - parent.scrollY;
    }

    public final Rectangle getBounds() {
        return new Rectangle(x, y, width, height);
    }

    /** Fixes the preferred size (same as setPreferredSize). */
    public void setSize(Size size) { setPreferredSize(size); }

    public void setPreferredSize(Size size) { preferredSize = size; }

    public Size getPreferredSize() {
        if (preferredSize != null) {
            return preferredSize;
        }
        Size s = getLayoutInfo();
        return s == null ? new Size() : s;
    }


    public int getPreferredHeight() { return getPreferredSize().getHeight(); }

    /** The preferred size hook: the content size plus the style padding. */
    protected Size getLayoutInfo() {
        Sprite s = getSprite();
        return new Size(s.getPad(1) + s.getPad(3), s.getFont().getHeight() + s.getPad(0) + s.getPad(2));
    }

    /** Width inside the padding. */
    public int getAvailableWidth() {
        Sprite s = getSprite();
        return width - s.getPad(1) - s.getPad(3);
    }

    public int getAvailableHeight() {
        Sprite s = getSprite();
        return height - s.getPad(0) - s.getPad(2);
    }

    /** Whether the screen point (x, y) lies in this component. */
    public boolean contains(int px, int py) {
        int ax = getAbsoluteX();
        int ay = getAbsoluteY();
        return px >= ax && px < ax + width && py >= ay && py < ay + height;
    }

    public final boolean containsPoint(int px, int py) { return contains(px, py); }

    // ---- tree ----
    public ComponentContainer getParent() { return parent; }

    public void setParent(ComponentContainer parent) { this.parent = parent; }

    /** The form this component is on: the one set by setForm, else the parent's. */
    public TitledForm getForm() {
        if (form != null) {
            return form;
        }
        return parent == null ? null : parent.getForm();
    }

    public final TitledForm getComponentForm() { return getForm(); }

    public void setForm(TitledForm form) { this.form = form; }

    /** The form the native text editor returns to. */
    public TitledForm getScreen() { return getForm(); }

    /** Called with the text of the native text editor when it is confirmed. */
    protected void onTextEntered(String text) {
    }

    final boolean isInitialized() { return initialized; }

    void addNotify() { initialized = true; }

    void removeNotify() { initialized = false; }

    // ---- state ----
    public void setEnabled(boolean enabled) { this.enabled = enabled; repaint(); }

    /** Whether the component can take the focus: focusable and enabled. */
    protected boolean isEnabled() { return focusable && enabled; }

    public boolean isEnabledState() { return enabled; }

    public boolean isSelected() { return false; }

    public boolean isFocused() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }

    public void setFocusable(boolean focusable) { this.focusable = focusable; }

    public boolean isFocusable() { return focusable; }

    /** Whether the focus highlight is drawn. */
    public void setVisible(boolean focusPainted) { this.focusPainted = focusPainted; }

    /** Whether this component scrolls its content (containers with more content than room). */
    protected boolean isScrollable() {
        return this instanceof ComponentContainer && (((ComponentContainer) this).needsVerticalScroll()
                || ((ComponentContainer) this).needsHorizontalScroll());
    }

    /** Whether the component is on the form now shown. */
    public boolean isAttached() {
        TitledForm f = getForm();
        return f != null && GameManager.getInstance().getCurrentScreen() == f;
    }

    public boolean isAnimated() { return false; }

    public boolean isDragging() { return false; }

    public int getFocusIndex() {
        TitledForm f = getForm();
        return f == null ? -1 : f.indexOfItem(f.getFocusedItem());
    }

    /** Whether the last key went to this component and must not move the focus. */
    public final boolean isKeyConsumed() { return keyConsumed; }

    public final void setScrolling(boolean consumed) { keyConsumed = consumed; }

    // ---- layout and painting ----
    /** true: the preferred size may have changed, so the parent lays out again. */
    protected void setValid(boolean invalid) {
        if (invalid && parent != null && !(this instanceof ComponentContainer)) {
            parent.setValid(true);
        }
    }

    public void repaint() {
        GameManager.getInstance().repaint();
    }

    /** Called after the layout gave the component its size. */
    void onSizeChanged() {
    }

    /** Draws the background in the style's colours, then the component itself. */
    public void paintComponent(Graphics2 g) {
        Sprite s = getSprite();
        if (s.getRenderer() != null) {
            s.getRenderer().draw(g, getBounds());
        } else if (focused && focusPainted) {
            g.setColor(s.getHighlightColor());
            g.fillRect(x, y, width, height, 0xff);
        } else if (s.getAlpha() > 0) {
            g.setColor(s.getFillColor());
            g.fillRect(x, y, width, height, s.getAlpha());
        }
        g.clipRect(x, y, width, height);
        g.translate(-scrollX, -scrollY);
        paint(g);
        g.translate(scrollX, scrollY);
        g.restoreClip();
    }

    /** Draws the component; the default draws nothing. */
    public void paint(Graphics2 g) {
    }

    public boolean isVisible() { return false; }

    /** Sets the text colour of the style on g. */
    public void applyStyle(Graphics2 g) {
        Sprite s = getSprite();
        g.setColor(focused && focusPainted ? s.getBorderColor() : s.getColor());
    }

    protected String getTypeName() { return "Component"; }

    protected String describe() {
        return "x = " + x + ", y = " + y + ", width = " + width + ", height = " + height;
    }

    public String toString() {
        return getTypeName() + "[" + describe() + "]";
    }

    // ---- style ----
    /** The style, by default the resource style named by getTypeName(). */
    public Sprite getSprite() {
        if (style == null) {
            style = ResourceManager.getInstance().getSprite(getTypeName());
        }
        return style;
    }

    public void setStyle(Sprite style) {
        this.style = style;
        setValid(true);
    }

    // ---- focus and keys ----
    /** Asks the form to repaint this component as focused. */
    public void requestFocusInternal() {
        TitledForm f = getForm();
        if (f != null) {
            f.requestFocus(this);
        }
    }

    public void focusGained(ChatField c) { updateScroll(); }

    public void focusLost(ChatField c) { onHide(); }

    void updateScroll() {
    }

    void onHide() {
    }

    /** Key pressed. */
    public void handleKeyPress(int keyCode) {
    }

    /** Key released; fire on a focused component activates it. */
    public void dispatchKey(int keyCode) {
        if (GameManager.getInstance().getKeyAction(keyCode) == Canvas.FIRE) {
            activate();
        }
    }

    /** Fires the component's action (a click); the default does nothing. */
    public void activate() {
    }

    /** Pointer pressed. */
    public void dispatchMouseMove(int px, int py) {
    }

    public void pointerDragged(int px, int py) {
    }

    /** Pointer released. */
    public void dispatchMouseClick(int px, int py) {
        activate();
    }

    /** Scrolls the nearest scrollable container so that rect (in c's parent) is shown. */
    public void scrollRectToVisible(Rectangle rect, ChatField c) {
        ChatField p = c == this ? parent : this;
        while (p != null && !p.isScrollable()) {
            p = p.parent;
        }
        if (p == null) {
            return;
        }
        int top = rect.getY() + c.getAbsoluteY() - c.getY() - (p.getAbsoluteY() - p.scrollY);
        int h = rect.getSize().getHeight();
        if (top < p.scrollY) {
            p.scrollY = top;
        } else if (top + h > p.scrollY + p.getHeight()) {
            p.scrollY = Math.min(top + h - p.getHeight(), Math.max(0, p.getPreferredSize().getHeight() - p.getHeight()));
        }
        if (p.scrollY < 0) {
            p.scrollY = 0;
        }
        repaint();
    }
}
