package cn.jalvotia.robber;

import unnamed.Graphics2;

/** UI helpers: the 16-px icons of the chat tags. */
public final class UiUtil {

    /** Draws the icon of DataList entry code at (x, y); there is no art, so a blank frame in the current colour. */
    public static void drawCode(Graphics2 g, int x, int y, int code) {
        g.drawRect(x + 1, y + 1, 13, 13);
    }
}
