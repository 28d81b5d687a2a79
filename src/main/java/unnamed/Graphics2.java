/*
 * Draws through the MIDP Graphics passed to setGraphics, which must be called before any drawing
 * and which empties the clip stack. clipRect pushes the current clip and restoreClip pops it, so
 * the two calls are paired within one paint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Wraps the MIDP Graphics the toolkit paints on (the Canvas's or a mutable image's). */
public final class Graphics2 {
    private Graphics g;
    private Vector clips = new Vector();

    public Graphics2() {
    }

    public final void setGraphics(Graphics g) {
        this.g = g;
        clips.removeAllElements();
    }

    public final void setColor(int rgb) {
        // MIDP colours are 24-bit RGB, so the mask drops any alpha byte from the argument.
        g.setColor(rgb & 0xffffff);
    }

    public final int getColor() {
        return g.getColor();
    }

    public final void setFont(Font font) {
        g.setFont(font);
    }

    /** Fills with the current colour; alpha 255 (or above) is opaque, 0 draws nothing. */
    public final void fillRect(int x, int y, int w, int h, int alpha) {
        // Only the low 8 bits count, so an alpha of 256 acts like 0 and draws nothing.
        alpha &= 0xff;
        if (alpha == 0xff) {
            g.fillRect(x, y, w, h);
        } else if (alpha > 0 && w > 0 && h > 0) {
            int[] row = new int[w];
            // For example, alpha 128 on colour 0xFF0000 gives 0x80FF0000. drawRGB with
            // processAlpha true then blends one row at a time, reusing the same w-pixel buffer.
            int argb = (alpha << 24) | g.getColor();
            for (int i = 0; i < w; i++) {
                row[i] = argb;
            }
            for (int j = 0; j < h; j++) {
                g.drawRGB(row, 0, w, x, y + j, w, 1, true);
            }
        }
    }

    public final void drawRect(int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    public final void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        g.drawRoundRect(x, y, w, h, arcW, arcH);
    }

    public final void drawString(String s, int x, int y) {
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final void drawChar(char c, int x, int y) {
        g.drawChar(c, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final void drawChars(Font font, char[] data, int offset, int len, int x, int y) {
        // The previous font is put back afterwards, so later drawString calls keep the font they
        // had.
        Font old = g.getFont();
        g.setFont(font);
        g.drawChars(data, offset, len, x, y, Graphics.TOP | Graphics.LEFT);
        g.setFont(old);
    }

    public final void drawImage(PixelImage img, int x, int y) {
        img.drawTo(this, x, y);
    }

    /** Draws the whole image with a MIDP Sprite transform. */
    public final void drawImage(Image img, int x, int y, int transform) {
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final void translate(int x, int y) {
        g.translate(x, y);
    }

    /** Narrows the clip to the rectangle; restoreClip brings the previous clip back. */
    public final void clipRect(int x, int y, int w, int h) {
        // The clip is saved in untranslated coordinates, so a translate between clipRect and
        // restoreClip does not shift it.
        clips.addElement(new int[]{g.getClipX() + g.getTranslateX(), g.getClipY() + g.getTranslateY(),
                g.getClipWidth(), g.getClipHeight()});
        g.clipRect(x, y, w, h);
    }

    public final void restoreClip() {
        // Needs a matching clipRect since the last setGraphics. On an empty stack, lastElement
        // throws NoSuchElementException.
        int[] c = (int[]) clips.lastElement();
        clips.removeElementAt(clips.size() - 1);
        // For example, a clip at x 10 saved under translate 5 is stored as 15. Restored under
        // translate 8, it becomes 7, the same screen position.
        g.setClip(c[0] - g.getTranslateX(), c[1] - g.getTranslateY(), c[2], c[3]);
    }
}
