package unnamed;

import java.util.Vector;

/**
 * The log view of the main screen: the newest lines of the server's and the program's messages,
 * word-wrapped and coloured by ChatView, the last ones that fit shown at the bottom.
 */
public final class ChatLogView extends ChatView {
    private static final int MAX_LINES = 100;
    private final Vector lines = new Vector();

    public ChatLogView() {
        setFocusable(false);
    }

    /** Appends the text (one line per '\n') and repaints. */
    public final void showMessage(String text) {
        if (text == null) {
            return;
        }
        synchronized (lines) {
            int start = 0;
            int end;
            while ((end = text.indexOf('\n', start)) != -1) {
                lines.addElement(text.substring(start, end));
                start = end + 1;
            }
            lines.addElement(text.substring(start));
            while (lines.size() > MAX_LINES) {
                lines.removeElementAt(0);
            }
        }
        repaint();
    }

    public final void update() {
        repaint();
    }

    public final void refresh() {
        repaint();
    }

    /** Shows the labels of the items, one a line, after the lines already shown. */
    public final void addItems(MenuItem[] items) {
        for (int i = 0; i < items.length; i++) {
            showMessage(items[i].getLabel());
        }
    }

    public final void setItems(MenuItem[] items) {
        reset();
        addItems(items);
    }

    public final void reset() {
        synchronized (lines) {
            lines.removeAllElements();
        }
        repaint();
    }

    /** Nothing is held beyond the lines, so leaving needs no work. */
    public final void onExit() {
    }

    /** One line: the layout gives the view the room left, which then needs no scrolling. */
    protected final Size getLayoutInfo() {
        return new Size(0, font.getHeight());
    }

    public final void paint(Graphics2 g) {
        Vector rows = new Vector();
        synchronized (lines) {
            for (int i = 0; i < lines.size(); i++) {
                Vector wrapped = wrapText((String) lines.elementAt(i), font);
                for (int j = 0; j < wrapped.size(); j++) {
                    rows.addElement(wrapped.elementAt(j));
                }
            }
        }
        Sprite s = getSprite();
        int shown = Math.min(rows.size(), linesFor(font));
        int y = getY() + s.getPad(0);
        font.applyTo(g);
        for (int i = rows.size() - shown; i < rows.size(); i++) {
            ((SequenceRenderer) rows.elementAt(i)).render(g, font, getX() + s.getPad(1), y);
            y += font.getHeight() + padding;
        }
    }

    protected final String getTypeName() {
        return "ChatView";
    }
}
