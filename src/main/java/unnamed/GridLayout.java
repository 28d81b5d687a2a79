/*
 * Splits the padded content area into rows by cols equal cells and fills them row by row. The
 * preferred size is the largest child's outer size times cols and rows, plus padding.
 */
package unnamed;

/** Grid layout of equal cells, filled row by row. */
public class GridLayout extends Layout {
    private final int rows;
    private final int cols;

    public GridLayout(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
    }

    public void layoutContainer(ComponentContainer parent) {
        Sprite s = parent.getSprite();
        // Integer division leaves any remainder pixels empty at the right and bottom.
        int w = (layoutWidth(parent) - s.getPad(1) - s.getPad(3)) / cols;
        int h = (layoutHeight(parent) - s.getPad(0) - s.getPad(2)) / rows;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            // Child i goes to column i % cols and row i / cols. With 3 columns, child 4 sits at
            // column 1, row 1.
            place(parent.getComponent(i), s.getPad(1) + (i % cols) * w, s.getPad(0) + (i / cols) * h, w, h);
        }
    }

    public Size preferredLayoutSize(ComponentContainer parent) {
        Size p = padding(parent);
        int w = 0;
        int h = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            w = Math.max(w, outerWidth(parent.getComponent(i)));
            h = Math.max(h, outerHeight(parent.getComponent(i)));
        }
        return new Size(w * cols + p.getWidth(), h * rows + p.getHeight());
    }
}
