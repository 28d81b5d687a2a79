/*
 * Places at most three components, one per slot; adding to a slot replaces its previous component.
 * layoutContainer works inside the style padding: north gets its preferred height at the top,
 * south its preferred height at the bottom, and center the band left between them.
 * preferredLayoutSize takes the widest slot and the sum of the heights, plus the padding.
 */
package unnamed;

/** Border layout: "North" on top, "South" at the bottom, "Center" takes the rest. */
public class BorderLayout extends Layout {
    private ChatField north;
    private ChatField center;
    private ChatField south;

    public void addLayoutComponent(Object constraint, ChatField c, ComponentContainer parent) {
        if ("North".equals(constraint)) {
            north = c;
        } else if ("South".equals(constraint)) {
            south = c;
        } else {
            // Any constraint other than "North" or "South", null included, fills the center slot.
            center = c;
        }
    }

    public void removeLayoutComponent(ChatField c) {
        if (c == north) north = null;
        if (c == center) center = null;
        if (c == south) south = null;
    }

    public void layoutContainer(ComponentContainer parent) {
        Sprite s = parent.getSprite();
        int x = s.getPad(1);
        int top = s.getPad(0);
        int w = layoutWidth(parent) - x - s.getPad(3);
        int bottom = layoutHeight(parent) - s.getPad(2);
        if (north != null) {
            int h = outerHeight(north);
            place(north, x, top, w, h);
            top += h;
        }
        if (south != null) {
            int h = outerHeight(south);
            place(south, x, bottom - h, w, h);
            bottom -= h;
        }
        if (center != null) {
            // The clamp keeps the height from going negative. With 100 px of room, a 60 px north
            // and a 50 px south leave bottom - top = -10, so center gets 0.
            place(center, x, top, w, Math.max(0, bottom - top));
        }
    }

    public Size preferredLayoutSize(ComponentContainer parent) {
        Size p = padding(parent);
        int w = 0;
        int h = 0;
        ChatField[] all = {north, center, south};
        for (int i = 0; i < all.length; i++) {
            if (all[i] != null) {
                w = Math.max(w, outerWidth(all[i]));
                h += outerHeight(all[i]);
            }
        }
        return new Size(w + p.getWidth(), h + p.getHeight());
    }
}
