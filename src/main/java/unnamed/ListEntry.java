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

	public final ChatField renderItem(ItemList2 list, Object item, int index, boolean selected) {
		if (this.numbered) {
			setText("" + (index + 1) + ". " + item);
		} else if (item != null) {
			setText(item.toString());
		} else {
			setText("null");
		}
		if (selected) {
			setScrollable(true);
			Sprite sprite;
			int offset;
			Sprite sprite2 = sprite = getSprite();
			offset = this.scrollOffset;
			Sprite sprite3 = sprite;
			sprite3.scrollTo(offset, false);
		} else {
			setScrollable(false);
			Sprite sprite;
			int offset;
			Sprite sprite4 = sprite = getSprite();
			offset = 0;
			Sprite sprite5 = sprite;
			sprite5.scrollTo(offset, false);
		}
		if (item instanceof MenuItem) {
			MenuItem menuItem = (MenuItem)item;
			setImage((PixelImage)null);
		}
		return this;
	}

	public final ChatField renderEmpty() {
		setText("");
		setImage((PixelImage)null);
		setScrollable(true);
		Sprite sprite;
		int scrollOffset;
		Sprite sprite2 = sprite = getSprite();
		scrollOffset = this.scrollOffset;
		Sprite sprite3 = sprite;
		sprite3.scrollTo(scrollOffset, false);
		return this;
	}

	public final void onReset() {
	}

	public final void disableNumbering(final boolean value) {
		this.numbered = false;
	}
}
