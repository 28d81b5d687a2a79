package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * List widget over an ItemList model. Each item is drawn through the ViewFactory (a ListEntry by default); the keys
 * move the selection (UP/DOWN, LEFT/RIGHT when horizontal); FIRE or a click tells the CommandListener.
 * The selection listeners live on the model, so setItems drops them (callers add theirs again).
 */
public class ItemList2 extends ChatField {
	private ItemList model;
	ViewFactory renderer = new ListEntry();
	private CommandListener listener;
	private int mode;
	private String title;
	boolean horizontal;
	private int first;
	private final EventForwarder forwarder = new EventForwarder(this);

	public ItemList2(Vector items) {
		this(new ItemList(items));
	}

	public ItemList2(ItemList model) {
		setItems(model);
	}

	public final void setItems(ItemList model) {
		this.model = model;
		model.addDataListener(forwarder);
		model.addSelectionListener(forwarder);
		first = 0;
		dataChanged(0, -1);
	}

	public final ItemList getEntries() {
		return model;
	}

	public final int getSelectedIndex() {
		return model.getSelectedIndex();
	}

	public final void setSelectedIndex(int index) {
		model.setSelectedIndex(index);
	}

	public final Object getSelectedCommand() {
		return model.entryAt(model.getSelectedIndex());
	}

	public final void addSelectionListener(IndexListener listener) {
		model.addSelectionListener(listener);
	}

	public final void setListener(CommandListener listener) {
		this.listener = listener;
	}

	/** 1: the selection wraps around at the ends. */
	public final void setMode(int mode) {
		this.mode = mode;
	}

	/** Sets the style name (e.g. "CommandList"). */
	public final void setTitle(String title) {
		this.title = title;
		setStyle(null);
	}

	protected String getTypeName() {
		return title != null ? title : "List";
	}

	// The model's data changed (EventForwarder): the size may change.
	final void dataChanged(int type, int index) {
		setValid(true);
		repaint();
	}

	// The model's selection changed (EventForwarder).
	final void selectionChanged() {
		repaint();
	}

	/** Moves the selection by step; false when it would leave the list and the list does not wrap. */
	final boolean moveSelection(int step) {
		int n = model.size();
		int index = getSelectedIndex() + step;
		if (n == 0 || (mode != 1 && !horizontal && (index < 0 || index >= n))) {
			return false;
		}
		setSelectedIndex((index + n) % n);
		return true;
	}

	public void handleKeyPress(int keyCode) {
		int action = GameManager.getInstance().getKeyAction(keyCode);
		int back = horizontal ? Canvas.LEFT : Canvas.UP;
		int next = horizontal ? Canvas.RIGHT : Canvas.DOWN;
		setScrolling((action == back || action == next) && moveSelection(action == back ? -1 : 1));
	}

	public void activate() {
		if (listener != null) {
			listener.onCommand(new ClickEvent(this));
		} else if (horizontal) {
			moveSelection(1);
		}
	}

	public void dispatchMouseClick(int px, int py) {
		int index = indexAt(px - getAbsoluteX(), py - getAbsoluteY());
		if (index >= 0) {
			setSelectedIndex(index);
			activate();
		}
	}

	// (px, py) relative to the list; -1 when no item is there.
	private int indexAt(int px, int py) {
		px -= getSprite().getPad(1);
		py -= getSprite().getPad(0);
		if (!horizontal) {
			int index = first + py / Math.max(1, getElementSize(false).getHeight());
			return py >= 0 && index < model.size() ? index : -1;
		}
		for (int i = 0; px >= 0 && i < model.size(); i++) {
			px -= cellView(i, false).getPreferredSize().getWidth();
			if (px < 0) {
				return i;
			}
		}
		return -1;
	}

	private ChatField cellView(int i, boolean selected) {
		return renderer.createView(this, model.entryAt(i), i, selected);
	}

	/** The largest cell. */
	final Size getElementSize(boolean selected) {
		Size size = new Size();
		for (int i = 0; i < model.size(); i++) {
			Size s = cellView(i, selected).getPreferredSize();
			size.setWidth(Math.max(size.getWidth(), s.getWidth()));
			size.setHeight(Math.max(size.getHeight(), s.getHeight()));
		}
		return size;
	}

	protected Size getLayoutInfo() {
		Size cell = getElementSize(true);
		Sprite s = getSprite();
		int n = Math.max(1, model.size());
		int w = horizontal ? 0 : cell.getWidth();
		for (int i = 0; horizontal && i < model.size(); i++) {
			w += cellView(i, false).getPreferredSize().getWidth();
		}
		return new Size(w + s.getPad(1) + s.getPad(3),
				(horizontal ? cell.getHeight() : cell.getHeight() * n) + s.getPad(0) + s.getPad(2));
	}

	public void paint(Graphics2 g) {
		Sprite s = getSprite();
		int x = getX() + s.getPad(1);
		int y = getY() + s.getPad(0);
		int selected = getSelectedIndex();
		if (horizontal) {
			int h = getAvailableHeight();
			// shifted left so that the selected cell is shown whole
			for (int i = 0, right = 0; i <= selected && i < model.size(); i++) {
				right += cellView(i, false).getPreferredSize().getWidth();
				x = Math.min(x, getX() + s.getPad(1) + getAvailableWidth() - right);
			}
			for (int i = 0; i < model.size(); i++) {
				ChatField cell = cellView(i, i == selected);
				int w = cell.getPreferredSize().getWidth();
				paintCell(g, cell, x, y, w, h);
				x += w;
			}
			return;
		}
		int h = Math.max(1, getElementSize(false).getHeight());
		int shown = Math.max(1, getAvailableHeight() / h);
		first = Math.max(0, Math.min(first, selected));
		if (selected >= first + shown) {
			first = selected - shown + 1;
		}
		for (int i = first; i < model.size() && i < first + shown; i++) {
			paintCell(g, cellView(i, i == selected), x, y, getAvailableWidth(), h);
			y += h;
		}
	}

	private static void paintCell(Graphics2 g, ChatField cell, int x, int y, int w, int h) {
		cell.setX(x);
		cell.setY(y);
		cell.setScreenWidth(w);
		cell.setScreenHeight(h);
		cell.paintComponent(g);
	}
}
