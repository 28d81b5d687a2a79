package unnamed;

/**
 * Painter for widgets such as text fields, labels, and scrollable containers.
 */
public abstract class LookAndFeel {

	private int overlayColor = 2130706432;

	/**
	 * Colour used for unfocused components.
	 */
	private int unfocusedColor = 13421772;

	/**
	 * Never read. overlayColor and scrollWidth are only exposed through
	 * their getters.
	 */
	private boolean scrollVisible = true;

	private int scrollWidth = 150;

	public abstract void paint(Graphics2 g, EditableText field);

	public abstract void paint(Graphics2 g, Button button);

	/**
	 * Paints the scroll bar along the right edge of the field. The track uses the "Scroll" sprite,
	 * the thumb the "ScrollThumb" sprite; offset and extent give the thumb position and length
	 * relative to the track height.
	 */
	public final void paint(Graphics2 g, ChatField field, ScalarValue offset, ScalarValue extent) {
		// The bar sits at the right edge. Its width comes from getScrollAreaHeight, which sums the
		// horizontal insets and pads.
		int x = field.getX() + field.getWidth() - getScrollAreaHeight();
		int y = field.getY();
		int height = field.getHeight();
		Sprite backSprite = ResourceManager.getInstance().getSprite("Scroll");
		Sprite thumbSprite = ResourceManager.getInstance().getSprite("ScrollThumb");
		g.setColor(backSprite.getColor());
		int thumbX;
		// The track is the bar area shrunk by the Scroll insets: 1 left, 3 right, 0 top, 2 bottom.
		// Example: height 100 with insets 2 and 3 gives a track 95 tall.
		int x1 = x + backSprite.getInset(1);
		int width1 = getScrollAreaHeight() - (backSprite.getInset(1)
				+ backSprite.getInset(3));
		int y1 = y + backSprite.getInset(0);
		int height1 = height - (backSprite.getInset(0)
				+ backSprite.getInset(2));
		// Without an image the track is filled, then outlined with a rounded rectangle one pixel
		// shorter at top and bottom.
		if (backSprite.getImage() != null) {
			paint(g, backSprite, x1, y1, width1, height1);
		} else {
			g.fillRect(x1, y1, width1, height1, backSprite.getFillColor());
			g.setColor(backSprite.getTint());
			g.drawRoundRect(x1, y1 + 1, width1, height1 - 2, 10, 10);
		}
		// The thumb area is the track shrunk again by the ScrollThumb insets, in the same side
		// order.
		thumbX = x1 + thumbSprite.getInset(1);
		int thumbWidth = width1 - (thumbSprite.getInset(1)
				+ thumbSprite.getInset(3));
		int thumbY = y1 + thumbSprite.getInset(0);
		int thumbHeight = height1 - (thumbSprite.getInset(0)
				+ thumbSprite.getInset(2));
		// Position and length are offset and extent scaled by thumbHeight, then truncated to int.
		// Example: height 80 with 0.25 and 0.5 gives a thumb 20 down and 40 tall.
		int thumbOffset = (int) offset.multiply(thumbHeight).value();
		int thumbExtent = (int) extent.multiply(thumbHeight).value();
		if (thumbSprite.getImage() != null) {
			paint(g, thumbSprite, thumbX, thumbY + thumbOffset, thumbWidth, thumbExtent);
		} else {
			g.setColor(thumbSprite.getColor());
			g.drawRoundRect(thumbX, thumbY + thumbOffset, thumbWidth, thumbExtent, 10, 10);
		}
	}

	public abstract void paint(Graphics2 g, KeyLabel label);

	/**
	 * Draws the sprite's image into the given bounds: scaled to fit when {@code isTiled()} is set,
	 * otherwise repeated across the area.
	 */
	private static void paint(Graphics2 g, Sprite sprite, int x, int y, int width, int height) {
		PixelImage img = sprite.getImage();
		if (img != null) {
			if (sprite.isTiled()) {
				// Rescales only when the size differs, so an image already at the target size is
				// drawn as is.
				if ((img.getWidth() != width) || (img.getHeight() != height)) {
					img = img.getScaled(width, height);
				}
				g.drawImage(img, x, y);
			} else {
				int w = img.getWidth();
				int h = img.getHeight();

				// Tiles step by the image size from the top-left corner. The last row and column
				// may run past width and height, because nothing here clips them.
				for (int x2 = 0; x2 < width; x2 += w) {
					for (int y2 = 0; y2 < height; y2 += h) {
						g.drawImage(img, x + x2, y + y2);
					}
				}
			}
		}
	}

	public abstract void paint(Graphics2 g, ChoiceGroup list);

	public abstract void paint(Graphics2 g, RadioButton button);

	public abstract void paint(Graphics2 g, CheckBox checkBox);

	public abstract void paint(Graphics2 g, TextArea textArea);

	public abstract Size measure(Button button);

	public void layout(ChatField panel) {

	}

	public abstract Size measure(CheckBox checkBox);

	public abstract Size measure(KeyLabel label);

	public abstract Size measure(ItemList2 list);

	public abstract Size measure(RadioButton button);

	public abstract Size measure(TextArea textArea);

	public abstract Size measure(EditableText field);

	public abstract Size measure(ChoiceGroup group);

	public abstract void paintOverlay(Graphics2 g, EditableText field);

	/**
	 * Sets the drawing colour for the field: the border colour when it is focused, selected and
	 * enabled, the sprite colour when only focused, and the back colour otherwise.
	 */
	public final void paint(Graphics2 g, ChatField field) {
		Sprite sprite = field.getSprite();
		g.setColor(sprite.getHighlightColor());

		// A focused field that is not both selected and enabled falls back to the sprite colour.
		if (field.isFocused()) {
			if (field.isSelected() && field.isEnabledState()) {
				g.setColor(sprite.getBorderColor());
			} else {
				g.setColor(sprite.getColor());
			}
		} else {
			g.setColor(unfocusedColor);
		}
	}

	public abstract ChatField createField(TileShape panel, String title, PixelImage image, boolean selected,
			boolean focused,
			Sprite forwardSprite, Sprite reverseSprite, int primaryColor, int secondaryColor, Size primaryContent,
			Size secondaryContent);

	public abstract void drawTile(TileShape panel, Graphics2 graphics, Rectangle rectangle, Size tabBarSize, int tabCount,
			int selectedIndex, Size elementSize, int scrollX, int scrollY);

	public final int getOverlayColor() {
		return overlayColor;
	}

	public final int getScrollWidth() {
		return scrollWidth;
	}

	/** Sum of the horizontal insets and paddings of the "Scroll" sprite. */
	public static int getScrollAreaHeight() {
		// paint uses this as the scroll bar width. Indices 1 and 3 are the left and right sides.
		Sprite sprite = ResourceManager.getInstance().getSprite("Scroll");
		return sprite.getInset(1) + sprite.getInset(3)
				+ sprite.getPad(1) + sprite.getPad(3);
	}

	/** Sum of the vertical insets and paddings of the "Scroll" sprite. */
	public static int getScrollAreaWidth() {
		// Indices 0 and 2 are the top and bottom sides, the same pair paint uses for the track's
		// vertical insets.
		Sprite sprite = ResourceManager.getInstance().getSprite("Scroll");
		return sprite.getInset(0) + sprite.getInset(2)
				+ sprite.getPad(0) + sprite.getPad(2);
	}
}
