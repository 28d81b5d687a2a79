package unnamed;

import java.util.Vector;

/** List model of an ItemList2: the items (the caller's Vector), the selected index and the listeners told of changes. */
public class ItemList {
	private final Vector items;
	private int selectedIndex;
	private final Vector dataListeners = new Vector();
	private final Vector selectionListeners = new Vector();

	public ItemList(Vector items) {
		this.items = items;
	}

	public final Object entryAt(int index) {
		return index >= 0 && index < items.size() ? items.elementAt(index) : null;
	}

	public final int size() {
		return items.size();
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	// Tells every selection listener, in the order they were added, even when the index stays the same.
	public final void setSelectedIndex(int index) {
		selectedIndex = index;
		for (int i = 0; i < selectionListeners.size(); i++) {
			((IndexListener) selectionListeners.elementAt(i)).onChange(index);
		}
	}

	public final void addItem(Object item) {
		items.addElement(item);
		GameManager.getInstance().post(new MoveTask(this, 1, items.size() - 1));
	}

	final void addDataListener(InputListener listener) {
		dataListeners.addElement(listener);
	}

	final void addSelectionListener(IndexListener listener) {
		if (!selectionListeners.contains(listener)) {
			selectionListeners.addElement(listener);
		}
	}

	// Tells the data listeners that the item at index changed (type 1: added).
	static void notifyChanged(ItemList list, int type, int index) {
		for (int i = 0; i < list.dataListeners.size(); i++) {
			((InputListener) list.dataListeners.elementAt(i)).onInput(type, index);
		}
	}
}
