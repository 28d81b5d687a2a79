/*
 * Word-wraps chat messages into rows that fit the available width, and measures rows against the
 * available height. wrapText calls splitColorTags to cut out {name} tags that DataList resolves.
 * It then lays text and 16-pixel icon pieces left to right, using findBreakIndex to split text
 * that overflows a row. exceedsHeight and linesFor share one row height, font height plus padding,
 * with padding counted only between rows. notifyListeners tells each screen added by setScreen to
 * log out.
 */
package unnamed;

import java.util.Vector;

public abstract class ChatView extends ChatField implements MenuHost {
    protected Font2 font = null;
    protected int padding = 0;
    protected GameManager context = GameManager.getInstance();
    /**
     * Holds the screens passed to setScreen; a screen added twice is notified twice.
     */
    private Vector listeners = new Vector();

    public ChatView() {
        this(2);
    }

    // private constructor
	private ChatView(int type) {
        font =Font2.create(0,0,8);
        padding=2;
	}

    /**
     * Whether the rows in items are taller than the available height.
     */
    protected final boolean exceedsHeight(Vector items) {
        // Rows have padding between them but not after the last, so n rows take n*(h+p)-p pixels.
        // With height 10, padding 2 and 5 items that is 58, which exceeds an available height of
        // 57 but not 58.
        int itemHeight = font.getHeight() + padding;
        if (itemHeight * items.size() - padding > getAvailableHeight()) {
            return true;
        }

        return false;
    }

    /**
     * Splits text into plain String segments and Placeholder objects
     * for the {name} tags that DataList knows.
     */
    private static Vector splitColorTags(String text) {
        Vector segments = new Vector();
        int searchFrom = 0;
        int openPos = -1;
        int closePos = -1;
        int lastEnd = -1;

        // 从每个 '{' 开始提取标签名
        while ((openPos = text.indexOf('{', searchFrom)) != -1
                && (closePos = text.indexOf('}', openPos)) != -1) {
            // Every brace pair is looked up. A name DataList does not know leaves lastEnd
            // unchanged, so those braces stay inside the following plain segment.
            String tagName = text.substring(openPos + 1, closePos);
            // 查找标签列表中的索引
            int colorIdx = DataList.indexOfEntry(tagName);
            if (colorIdx != -1) {
                // 标签前的普通文本段落
                if (openPos > lastEnd + 1) {
                    segments.addElement(text.substring(lastEnd + 1, openPos));
                }
                lastEnd = closePos;
                Placeholder sw = new Placeholder(colorIdx);
                sw.atEnd = (closePos == text.length() - 1);
                segments.addElement(sw);
            }
            searchFrom = closePos + 1;
        }

        // 剩余文本
        if (openPos == -1 && closePos == -1) {
            // Taken only when the text has no '{', because the && stops before closePos is
            // assigned once '{' is missing. The whole text, even an empty one, then becomes a
            // single segment.
            segments.addElement(text);
        } else {
            // Text after the last accepted tag is added if non-empty. For example "a{x}b" with x
            // known yields "a", a Placeholder and "b"; if no tag is accepted, lastEnd stays -1 and
            // the whole text is kept.
            String tail = text.substring(lastEnd + 1);
            if (tail.length() > 0) {
                segments.addElement(tail);
            }
        }
        return segments;
    }

    /** Number of leading chars of textStr that fit after xOffset pixels (0 if none). */
    private int findBreakIndex(int xOffset, String textStr, Font2 fnt) {
        int result = 0;
        // Prefixes grow one character at a time and are measured whole. With a limit of 100
        // (available width 101), xOffset 90 and 4-pixel characters, two characters reach 98 and
        // three reach 102, so 2 is returned; a prefix that lands exactly on 100 returns its own
        // length.
        for (int i = 1; i <= textStr.length(); i++) {
            if (xOffset + fnt.getStringWidth(textStr.substring(0, i))
                    > getAvailableWidth() - 1) {
                result = i - 1;
                break;
            } else if (xOffset + fnt.getStringWidth(textStr.substring(0, i))
                    == getAvailableWidth() - 1) {
                result = i;
                break;
            }
        }
        // The result stays 0 only if the loop ends without a break, which cannot happen from
        // wrapText because it calls this only when the whole segment overflows.
        return result;
    }

    /**
     * Word-wraps text into a Vector of SequenceRenderer rows.
     * {name} tags become 16 pixel wide icons; the text colour
     * follows the channel prefix of the message.
     */
    protected final Vector wrapText(String text, Font2 fnt) {
        // pick the text colour from the message prefix
        int color = 65280;
        // The first matching prefix picks one colour for every text segment of the message; 65280
        // is used when none matches.
        if (text.startsWith("【线】")) {
            color = 16743936;
        } else if (text.startsWith("【警】") || text.startsWith("【婚】")) {
            color = 16711704;
        } else if (text.startsWith("你说道")) {
            color = 16777215;
        } else if (text.startsWith("【中】") || text.startsWith("【队】")) {
            color = 3199231;
        } else if (text.startsWith("【团】")) {
            color = 243971;
        } else if (text.startsWith("【服】")) {
            color = 16776960;
        }

        Vector rows = new Vector();

        // split into text and tag segments
        Vector segments = splitColorTags(text);

        SequenceRenderer currentRow = new SequenceRenderer();
        int xOffset = 0;

        for (int segIdx = 0; segIdx < segments.size(); segIdx++) {
            Object seg = segments.elementAt(segIdx);
            if (seg instanceof Placeholder) {
                // tag → 16 pixel icon
                Placeholder sw = (Placeholder) seg;
                int iconW = 16;
                Trigger icon = Trigger.create(sw.index);

                // The usable width is getAvailableWidth() - 1. An icon that overflows starts a new
                // row, and one landing exactly on the edge closes its row so the next piece starts
                // at 0.
                if (xOffset + iconW > getAvailableWidth() - 1) {
                    // overflow → start a new row with the icon
                    rows.addElement(currentRow);
                    currentRow = new SequenceRenderer();
                    currentRow.add(icon);
                    xOffset = iconW;
                } else if (xOffset + iconW == getAvailableWidth() - 1) {
                    // fits exactly → flush
                    currentRow.add(icon);
                    rows.addElement(currentRow);
                    currentRow = new SequenceRenderer();
                    xOffset = 0;
                } else {
                    currentRow.add(icon);
                    xOffset += iconW;
                }

            } else {
                // text segment
                String segStr = seg.toString();
                Trigger st = Trigger.create(segStr, color);
                int w = fnt.getStringWidth(segStr);

                if (xOffset + w > getAvailableWidth() - 1) {
                    // overflow → split the segment
                    int p = findBreakIndex(xOffset, segStr, fnt);
                    // When not one character fits after xOffset, the current row is closed. The
                    // whole segment then goes on a new row unsplit, with xOffset set to its full
                    // width.
                    if (p == 0) {
                        // nothing fits → newline, then add segment
                        rows.addElement(currentRow);
                        currentRow = new SequenceRenderer();
                        currentRow.add(st);
                        xOffset = w;
                    } else {
                        // fits part → substring remainder and re-process
                        String part = segStr.substring(0, p);
                        String rest = segStr.substring(p);
                        currentRow.add(Trigger.create(part, color));
                        rows.addElement(currentRow);
                        currentRow = new SequenceRenderer();
                        xOffset = 0;
                        // re-set i to process the rest
                        segments.setElementAt(rest, segIdx--);
                        continue;
                    }
                } else if (xOffset + w == getAvailableWidth() - 1) {
                    // fits exactly → flush
                    currentRow.add(st);
                    rows.addElement(currentRow);
                    currentRow = new SequenceRenderer();
                    xOffset = 0;
                } else {
                    currentRow.add(st);
                    xOffset += w;
                }
            }
        }

        // flush remaining segments
        if (!currentRow.isEmpty()) {
            // An exact-fit flush leaves an empty row behind, so the last row is kept only if it
            // holds something.
            rows.addElement(currentRow);
        }

        return rows;
    }

    /**
     * Return how many lines fit in the available height at the given font.
     */
    protected final int linesFor(Font2 fnt) {
        int lineHeight = fnt.getHeight() + padding;
        // Inverse of exceedsHeight: n rows fit while n*(h+p)-p <= H, so n = (H+p)/(h+p). With H
        // 58, height 10 and padding 2 that is 60/12 = 5.
        return (getAvailableHeight() + padding) / lineHeight;
	}

    /** 通知所有监听器 */
    protected final void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            MainMenuScreen ml = (MainMenuScreen) listeners.elementAt(i);
            ml.onLogout();
        }
    }

    public final boolean acceptsInput() {
		return true;
	}

	public abstract void update();

	public abstract void addItems(MenuItem items[]);

	public abstract void setItems(MenuItem items[]);

	public abstract void reset();

    /** 添加监听器 */
    public final void setScreen(MainMenuScreen ml) {
        if (ml == null) return;
        listeners.addElement(ml);
    }



	protected final void onPress(Graphics2 g) {
	};

	protected final void onRelease(Graphics2 g) {
	};

	protected final void onDrag(Graphics2 g) {
	};

	protected final void onHover(Graphics2 g) {
	};

	protected final void onLeave(Graphics2 g) {
	}

	public abstract void refresh();

	public abstract void onExit();
	public abstract void showMessage(String text);
}
