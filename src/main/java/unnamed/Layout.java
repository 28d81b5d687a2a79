package unnamed;

/** Places the components of a container and computes its preferred size. */
public abstract class Layout {

    public void addLayoutComponent(Object constraint, ChatField c, ComponentContainer parent) {
    }

    public void removeLayoutComponent(ChatField c) {
    }

    public abstract void layoutContainer(ComponentContainer parent);

    public abstract Size preferredLayoutSize(ComponentContainer parent);

    /** Gives c the cell (x, y, w, h) of its parent, less c's margins. */
    static void place(ChatField c, int x, int y, int w, int h) {
        Sprite s = c.getSprite();
        c.setX(x + s.getInset(1));
        c.setY(y + s.getInset(0));
        c.setScreenWidth(Math.max(0, w - s.getInset(1) - s.getInset(3)));
        c.setScreenHeight(Math.max(0, h - s.getInset(0) - s.getInset(2)));
        c.onSizeChanged();
    }

    /** Preferred width of c with its margins. */
    static int outerWidth(ChatField c) {
        Sprite s = c.getSprite();
        return c.getPreferredSize().getWidth() + s.getInset(1) + s.getInset(3);
    }

    static int outerHeight(ChatField c) {
        Sprite s = c.getSprite();
        return c.getPreferredSize().getHeight() + s.getInset(0) + s.getInset(2);
    }

    /** Width to lay out in: the preferred width when the parent scrolls sideways. */
    static int layoutWidth(ComponentContainer parent) {
        return parent.needsHorizontalScroll() ? parent.getPreferredSize().getWidth() : parent.getWidth();
    }

    /** Height to lay out in: the preferred height when the parent scrolls up and down. */
    static int layoutHeight(ComponentContainer parent) {
        return parent.needsVerticalScroll() ? parent.getPreferredSize().getHeight() : parent.getHeight();
    }

    /** Size of the parent's padding: left+right in width, top+bottom in height. */
    static Size padding(ComponentContainer parent) {
        Sprite s = parent.getSprite();
        return new Size(s.getPad(1) + s.getPad(3), s.getPad(0) + s.getPad(2));
    }
}
