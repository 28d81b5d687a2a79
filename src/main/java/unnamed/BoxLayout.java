/*
 * Places every child in container order, inside the style padding. Axis 2 stacks them at their
 * preferred heights across the full inner width. Any other axis puts them side by side at their
 * preferred widths across the full inner height. preferredLayoutSize adds sizes along the axis,
 * takes the maximum across it, and adds the padding.
 */
package unnamed;

/** Box layout: axis 1 puts the components in a row, axis 2 in a column of full width. */
public class BoxLayout extends Layout {
    private final int axis;

    public BoxLayout(int axis) {
        this.axis = axis;
    }

    public void layoutContainer(ComponentContainer parent) {
        Sprite s = parent.getSprite();
        int x = s.getPad(1);
        int y = s.getPad(0);
        int w = layoutWidth(parent) - x - s.getPad(3);
        int h = layoutHeight(parent) - y - s.getPad(2);
        for (int i = 0; i < parent.getComponentCount(); i++) {
            ChatField c = parent.getComponent(i);
            if (axis == 2) {
                int ch = outerHeight(c);
                place(c, x, y, w, ch);
                // Children are never shrunk to fit. Positions keep advancing past the inner edge
                // when the content is larger than the container.
                y += ch;
            } else {
                int cw = outerWidth(c);
                place(c, x, y, cw, h);
                x += cw;
            }
        }
    }

    public Size preferredLayoutSize(ComponentContainer parent) {
        Size p = padding(parent);
        int w = 0;
        int h = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            ChatField c = parent.getComponent(i);
            if (axis == 2) {
                w = Math.max(w, outerWidth(c));
                h += outerHeight(c);
            } else {
                w += outerWidth(c);
                h = Math.max(h, outerHeight(c));
            }
        }
        return new Size(w + p.getWidth(), h + p.getHeight());
    }
}
