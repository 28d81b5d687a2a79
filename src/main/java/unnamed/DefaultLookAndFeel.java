/*
 * Paints and measures each kind of widget, using the component's Sprite for its font, paddings and
 * colours. Each measure method returns a padded Size whose content width follows the same rule the
 * paint side draws with: image width, a 2-pixel gap, then text width. The shared helpers drawText
 * and textSize keep painting and measuring in step, and the EditableText overloads reuse the
 * TextArea ones.
 */
package unnamed;

/**
 * The concrete look-and-feel: plain rectangles and text in the colours of each component's
 * style (focused components use the focused colours).
 */
public final class DefaultLookAndFeel extends LookAndFeel {

    /**
     * Focused components draw their text in the sprite's border colour, and others in its plain
     * colour; text, check marks and the caret all use this.
     */
    private static int textColor(ChatField c) {
        return c.isFocused() ? c.getSprite().getBorderColor() : c.getSprite().getColor();
    }

    /** Draws image and text inside the padding, aligned by span (1 left, 3 right, 4 centre). */
    private static void drawText(Graphics2 g, ChatField c, String text, PixelImage image, int span, int left) {
        Sprite s = c.getSprite();
        Font2 f = s.getFont();
        // w is the content width, for example a 16-pixel image and 30-pixel text give 16 + 2 + 30
        // = 48.
        int w = (image == null ? 0 : image.getWidth() + 2) + (text == null ? 0 : f.getStringWidth(text));
        int x = c.getX() + s.getPad(1) + left;
        // Centring ignores the left offset and paddings: a 100-pixel-wide component with w 40
        // starts the content at getX() + 30; right alignment ends it at the right padding instead.
        if (span == 4) {
            x = c.getX() + (c.getWidth() - w) / 2;
        } else if (span == 3) {
            x = c.getX() + c.getWidth() - s.getPad(3) - w;
        }
        // Content is top-aligned at the top padding, with no vertical centring.
        int y = c.getY() + s.getPad(0);
        if (image != null) {
            g.drawImage(image, x, y);
            // Skips past the image and the same 2-pixel gap that was counted in w.
            x += image.getWidth() + 2;
        }
        if (text != null) {
            g.setColor(textColor(c));
            f.drawString(g, text, x, y);
        }
    }

    /**
     * extra reserves width for something drawn beside the text, such as a check mark. Height is
     * the taller of font and image, and both sizes then get the paddings of both sides.
     */
    private static Size textSize(ChatField c, String text, PixelImage image, int extra) {
        Sprite s = c.getSprite();
        Font2 f = s.getFont();
        int w = (image == null ? 0 : image.getWidth() + 2) + (text == null ? 0 : f.getStringWidth(text)) + extra;
        int h = Math.max(f.getHeight(), image == null ? 0 : image.getHeight());
        return new Size(w + s.getPad(1) + s.getPad(3), h + s.getPad(0) + s.getPad(2));
    }

    private static void border(Graphics2 g, ChatField c) {
        // Traced in the tint colour, at width - 1 and height - 1 from the component's origin.
        g.setColor(c.getSprite().getTint());
        g.drawRect(c.getX(), c.getY(), c.getWidth() - 1, c.getHeight() - 1);
    }

    public void paint(Graphics2 g, KeyLabel label) {
        drawText(g, label, label.getText(), label.getImage(), label.getSpan(), 0);
    }

    public Size measure(KeyLabel label) {
        return textSize(label, label.getText(), label.getImage(), 0);
    }

    public void paint(Graphics2 g, Button button) {
        // A pressed button gets a filled background in the highlight colour first, so its text is
        // drawn on top of it.
        if (button.isPressed()) {
            g.setColor(button.getSprite().getHighlightColor());
            g.fillRect(button.getX(), button.getY(), button.getWidth(), button.getHeight(), 0xff);
        }
        drawText(g, button, button.getText(), button.getImage(), button.getSpan(), 0);
    }

    public Size measure(Button button) {
        return textSize(button, button.getText(), button.getImage(), 0);
    }

    /** A box (filled when selected) before the text. */
    public void paint(Graphics2 g, CheckBox box) {
        // The mark's side is font height - 2, placed one pixel below the top padding; for example,
        // font height 14 gives h 12 and an inner fill starting 2 pixels in with side 8.
        int h = box.getSprite().getFont().getHeight() - 2;
        int x = box.getX() + box.getSprite().getPad(1);
        int y = box.getY() + box.getSprite().getPad(0) + 1;
        g.setColor(textColor(box));
        g.drawRect(x, y, h - 1, h - 1);
        if (box.isSelected()) {
            g.fillRect(x + 2, y + 2, h - 4, h - 4, 0xff);
        }
        // The text starts h + 3 right of the left padding and is always left-aligned, whatever the
        // box's span.
        drawText(g, box, box.getText(), box.getImage(), 1, h + 3);
    }

    public Size measure(CheckBox box) {
        // font height + 1 equals h + 3, the offset given to drawText, so the measured width covers
        // mark, gap and text.
        return textSize(box, box.getText(), box.getImage(), box.getSprite().getFont().getHeight() + 1);
    }

    public void paint(Graphics2 g, RadioButton button) {
        int h = button.getSprite().getFont().getHeight() - 2;
        g.setColor(textColor(button));
        // Same geometry as the check box, drawn as a rounded outline with arc h.
        g.drawRoundRect(button.getX() + button.getSprite().getPad(1), button.getY() + button.getSprite().getPad(0) + 1,
                h - 1, h - 1, h, h);
        drawText(g, button, button.getText(), button.getImage(), 1, h + 3);
    }

    public Size measure(RadioButton button) {
        return textSize(button, button.getText(), button.getImage(), button.getSprite().getFont().getHeight() + 1);
    }

    /** The lines of the text, one under the other. */
    public void paint(Graphics2 g, TextArea area) {
        Sprite s = area.getSprite();
        Font2 f = s.getFont();
        g.setColor(textColor(area));
        int y = area.getY() + s.getPad(0);
        for (int i = 0; i < area.getLineCount(); i++) {
            f.drawString(g, area.getLine(i), area.getX() + s.getPad(1), y);
            // Each line advances by font height plus the area's padding, the same step that
            // measure multiplies by the line count.
            y += f.getHeight() + area.getPadding();
        }
    }

    /** One line: as wide as the text (at least the columns); more lines: the columns, capped by the screen. */
    public Size measure(TextArea area) {
        Sprite s = area.getSprite();
        Font2 f = s.getFont();
        // An empty area still measures one line high; for example, font 12, padding 2 and three
        // lines give 42 plus top and bottom padding.
        int lines = Math.max(1, area.getLineCount());
        // Base width is getVisibleLines() times the width of 'W'. Wrap mode 1 widens it to the
        // whole text, and every mode is then capped at the screen width minus 8.
        int w = f.charWidth('W') * area.getVisibleLines();
        if (area.getWrapMode() == 1) {
            w = Math.max(w, f.getStringWidth(area.getText()));
        }
        w = Math.min(w, GameManager.getInstance().getScreenWidth() - 8);
        return new Size(w + s.getPad(1) + s.getPad(3),
                (f.getHeight() + area.getPadding()) * lines + s.getPad(0) + s.getPad(2));
    }

    /** The text (stars for a PASSWORD constraint) in a frame. */
    public void paint(Graphics2 g, EditableText field) {
        if ((field.getPosition() & 0x10000) != 0) {
            // One star per character, so the masked length matches the text; it is drawn
            // left-aligned through drawText rather than line by line.
            StringBuffer stars = new StringBuffer();
            for (int i = 0; i < field.getText().length(); i++) {
                stars.append('*');
            }
            drawText(g, field, stars.toString(), null, 1, 0);
        } else {
            // The cast selects the TextArea overload at compile time, so this draws the lines
            // instead of calling itself again; the same holds for measure below.
            paint(g, (TextArea) field);
        }
        border(g, field);
    }

    public Size measure(EditableText field) {
        return measure((TextArea) field);
    }

    /** The caret after the text of the focused field. */
    public void paintOverlay(Graphics2 g, EditableText field) {
        Sprite s = field.getSprite();
        // The caret is 1 pixel wide and one font height tall, placed 1 pixel after the width of
        // the whole text.
        int x = field.getX() + s.getPad(1) + s.getFont().getStringWidth(field.getText()) + 1;
        g.setColor(textColor(field));
        g.fillRect(x, field.getY() + s.getPad(0), 1, s.getFont().getHeight(), 0xff);
    }

    /** The selected item and an arrow at the right. */
    public void paint(Graphics2 g, ChoiceGroup list) {
        // When the list is empty or the index is negative, an empty string is drawn, so the frame
        // and arrow still show.
        Object item = list.getEntries().size() > 0 && list.getSelectedIndex() >= 0 ? list.getSelectedCommand() : null;
        drawText(g, list, item == null ? "" : item.toString(), null, 1, 0);
        Sprite s = list.getSprite();
        // The arrow is right-aligned against the right padding, in the colour drawText just set.
        s.getFont().drawString(g, ">", list.getX() + list.getWidth() - s.getPad(3) - s.getFont().getStringWidth(">"),
                list.getY() + s.getPad(0));
        border(g, list);
    }

    public Size measure(ChoiceGroup list) {
        int w = 0;
        // Width comes from the widest entry (String.valueOf, so a null entry measures as "null"),
        // plus 4 pixels and the arrow, so any selected item fits before the cap at the screen
        // width minus 8.
        for (int i = 0; i < list.getEntries().size(); i++) {
            Object item = list.getEntries().entryAt(i);
            w = Math.max(w, list.getSprite().getFont().getStringWidth(String.valueOf(item)));
        }
        Size size = textSize(list, null, null, w + 4 + list.getSprite().getFont().getStringWidth(">"));
        size.setWidth(Math.min(size.getWidth(), GameManager.getInstance().getScreenWidth() - 8));
        return size;
    }

    public Size measure(ItemList2 list) {
        // Defers entirely to the list's own layout size.
        return list.getLayoutInfo();
    }

    /** A tab cell of the tab bar; the selected one is shown focused. */
    public ChatField createField(TileShape panel, String title, PixelImage image, boolean selected, boolean focused,
                                 Sprite forwardSprite, Sprite reverseSprite, int primaryColor, int secondaryColor,
                                 Size primaryContent, Size secondaryContent) {
        // Only the title, the image and the selected flag shape the cell; the selected tab is
        // marked by drawing it focused.
        KeyLabel tab = new KeyLabel(title, "Tab");
        tab.setImage(image);
        tab.setFocused(selected);
        return tab;
    }

    /** The background of the tab content: black with a frame. */
    public void drawTile(TileShape panel, Graphics2 g, Rectangle r, Size tabBarSize, int tabCount, int selectedIndex, Size elementSize,
                         int scrollX, int scrollY) {
        g.setColor(0x000000);
        // The whole rectangle is filled first, then the frame is traced one pixel inside its width
        // and height.
        g.fillRect(r.getX(), r.getY(), r.getSize().getWidth(), r.getSize().getHeight(), 0xff);
        g.setColor(0x3366cc);
        g.drawRect(r.getX(), r.getY(), r.getSize().getWidth() - 1, r.getSize().getHeight() - 1);
    }
}
