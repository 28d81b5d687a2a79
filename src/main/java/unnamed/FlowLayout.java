/*
 * Lays out a container's children in rows from the left padding, starting a new row when the next
 * child would pass the right padding. preferredLayoutSize applies the same wrapping, so a parent
 * can be sized before layoutContainer runs.
 */
package unnamed;

/** Flow layout, the default of ComponentContainer: left to right, wrapping to a new line. */
public class FlowLayout extends Layout {

    public void layoutContainer(ComponentContainer parent) {
        Sprite s = parent.getSprite();
        int left = s.getPad(1);
        int avail = layoutWidth(parent) - left - s.getPad(3);
        int x = left;
        int y = s.getPad(0);
        int lineH = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            ChatField c = parent.getComponent(i);
            // A child wider than the row is cut to the row's width, so it takes a row of its own.
            int w = Math.min(outerWidth(c), avail);
            int h = outerHeight(c);
            // The first child of a row never wraps. With avail 100 and widths 60 then 50, the
            // second child goes to a new row because 60 + 50 > 100.
            if (x > left && x + w > left + avail) {
                x = left;
                y += lineH;
                lineH = 0;
            }
            place(c, x, y, w, h);
            x += w;
            lineH = Math.max(lineH, h);
        }
    }

    public Size preferredLayoutSize(ComponentContainer parent) {
        Size p = padding(parent);
        // A parent with no width yet wraps at the screen width.
        int avail = parent.getWidth() > 0 ? parent.getWidth() - p.getWidth() : GameManager.getInstance().getScreenWidth();
        int x = 0;
        int w = 0;
        int h = 0;
        int lineH = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            ChatField c = parent.getComponent(i);
            int cw = outerWidth(c);
            if (x > 0 && x + cw > avail) {
                h += lineH;
                x = 0;
                lineH = 0;
            }
            x += cw;
            w = Math.max(w, x);
            lineH = Math.max(lineH, outerHeight(c));
        }
        // The last row's height is added here, because the loop adds a row's height only when it
        // wraps.
        return new Size(w + p.getWidth(), h + lineH + p.getHeight());
    }
}
