/*
 * Trigger that draws a fixed code with UiUtil.drawCode and returns 16 whatever the font or
 * position. Its text form is the DataList entry wrapped in braces.
 */
package unnamed;

import cn.jalvotia.robber.UiUtil;

final class FormattedCodeAction extends Trigger {
    private final int code;

    FormattedCodeAction(int c) {
        this.code = c;
    }

    public final int apply(Graphics2 g, Font2 f, int x, int y) {
        UiUtil.drawCode(g, x, y, this.code);
        return 16;
    }

    public final String toString() {
        return "{" + DataList.getEntry(this.code) + "}";
    }
}
