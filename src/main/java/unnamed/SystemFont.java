/*
 * Adapts a platform Font to the Font2 measuring and drawing interface. Width and height queries
 * forward to the wrapped font, and drawing sets that font on the Graphics2 first. A shared
 * defaultFont is built once from the device default font.
 */
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * 系统字体 — 包装 Font 对象提供字符宽度测量。
 */
final class SystemFont extends Font2 {

    private Font font;

    static Font2 defaultFont;

    static {
        defaultFont = new SystemFont(Font.getDefaultFont());
    }

    public SystemFont(int face, int style, int size) {
        font = Font.getFont(face, style, size);
    }

    private SystemFont(Font font) {
        // Builds a new font through Font.getFont from the given font's face, style and size,
        // instead of keeping the given instance.
        this(font.getFace(), font.getStyle(), font.getSize());
    }

    public final int charWidth(char c) {
        return this.font.charWidth(c);
    }

    public final int charsWidth(char[] str, int offset, int length) {
        return this.font.charsWidth(str, offset, length);
    }

    public final int stringWidth(String cut, int start, int end) {
        // Converts the end index to a length. For example, start 2 and end 5 measure three
        // characters from index 2.
        return this.font.substringWidth(cut, start, end - start);
    }

    public final int getStringWidth(String str) {
        return this.font.stringWidth(str);
    }

    public final int getHeight() {
        return this.font.getHeight();
    }

    final void drawChar(Graphics2 g, char c, int x, int y) {
        g.setFont(font);
        g.drawChar(c, x, y);
    }

    final void applyTo(Graphics2 g) {
        g.setFont(font);
    }

    final void drawChars(Graphics2 g, char[] cbuf, int offset, int len, int x, int y) {
        g.drawChars(font, cbuf, offset, len, x, y);
    }
}
