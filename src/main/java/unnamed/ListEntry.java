package unnamed;

public final class ListEntry extends KeyLabel implements ViewFactory {
	private boolean numbered;
	private int scrollOffset;

	public ListEntry() {
		super("");
		this.scrollOffset = 100;
		setEnabled(true);
		this.numbered = true;
	}

	public final ChatField createView(ItemList2 list, Object item, int index, boolean selected) {
		if (this.numbered) {
			setText("" + (index + 1) + ". " + item);
		} else if (item != null) {
			setText(item.toString());
		} else {
			setText("null");
		}
		if (selected) {
			setFocused(true);
			Sprite sprite;
			int offset;
			Sprite sprite2 = sprite = getSprite();
			offset = this.scrollOffset;
			Sprite sprite3 = sprite;
			sprite3.setAlpha(offset, false);
		} else {
			setFocused(false);
			Sprite sprite;
			int offset;
			Sprite sprite4 = sprite = getSprite();
			offset = 0;
			Sprite sprite5 = sprite;
			sprite5.setAlpha(offset, false);
		}
		if (item instanceof MenuItem) {
			MenuItem menuItem = (MenuItem)item;
			setImage((PixelImage)null);
		}
		return this;
	}

	public final ChatField createDefaultView() {
		setText("");
		setImage((PixelImage)null);
		setFocused(true);
		Sprite sprite;
		int scrollOffset;
		Sprite sprite2 = sprite = getSprite();
		scrollOffset = this.scrollOffset;
		Sprite sprite3 = sprite;
		sprite3.setAlpha(scrollOffset, false);
		return this;
	}

	public final void repaint() {
	}

	public final void disableNumbering(final boolean value) {
		this.numbered = false;
	}
}
