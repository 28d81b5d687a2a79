/*
 * Serves as one reusable row view for a list: each createView call rewrites this same label's
 * text, focus and sprite alpha for the given item and returns itself, so every row is drawn
 * through this single object.
 */
package unnamed;

public final class ListEntry extends KeyLabel implements ViewFactory {
	private boolean numbered;
	private int selectedAlpha;

	public ListEntry() {
		super("");
		this.selectedAlpha = 100;
		setEnabled(true);
		this.numbered = true;
	}

	/**
	 * With numbering, index 0 and item "A" give "1. A", and a null item prints as "1. null"
	 * through string concatenation. Selected rows get the stored alpha of 100, others 0.
	 */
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
			getSprite().setAlpha(this.selectedAlpha, false);
		} else {
			setFocused(false);
			getSprite().setAlpha(0, false);
		}
		if (item instanceof MenuItem) {
			setImage(null);
		}
		return this;
	}

	public final ChatField createDefaultView() {
		setText("");
		setImage(null);
		setFocused(true);
		getSprite().setAlpha(this.selectedAlpha, false);
		return this;
	}

	public final void repaint() {
	}

	/**
	 * The argument is ignored; any call turns numbering off.
	 */
	public final void disableNumbering(final boolean value) {
		this.numbered = false;
	}
}
