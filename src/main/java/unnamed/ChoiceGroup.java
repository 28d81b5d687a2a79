package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * Combo box: shows the selected item only. LEFT/RIGHT step back/forward through the items (wrapping); FIRE or a click
 * steps forward, or, in popup mode, opens the item list in a dialog and selects the chosen item.
 */
public class ChoiceGroup extends ItemList2 {
	private boolean popupMode;

	public ChoiceGroup() {
		this(new Vector());
	}

	public ChoiceGroup(Object[] items) {
		this(toVector(items));
	}

	public ChoiceGroup(Vector items) {
		super(items);
		setMode(1);
	}

	public ChoiceGroup(ItemList model) {
		super(model);
		setMode(1);
	}

	private static Vector toVector(Object[] items) {
		Vector v = new Vector(items.length);
		for (int i = 0; i < items.length; i++) {
			v.addElement(items[i]);
		}
		return v;
	}

	public final void setPopupMode(boolean popupMode) {
		this.popupMode = popupMode;
	}

	public void handleKeyPress(int keyCode) {
		int action = GameManager.getInstance().getKeyAction(keyCode);
		setScrolling((action == Canvas.LEFT || action == Canvas.RIGHT) && moveSelection(action == Canvas.LEFT ? -1 : 1));
	}

	public void activate() {
		if (!popupMode || !showPopup()) {
			moveSelection(1);
		}
	}

	public void dispatchMouseClick(int px, int py) {
		activate();
	}

	// Shows the items (the same model) in a dialog below the box; FIRE or a click on one closes it.
	private boolean showPopup() {
		final SelectableItem dialog = new SelectableItem(null);
		ItemList2 list = new ItemList2(getEntries());
		list.setListener(new CommandListener() {
			public void onCommand(ClickEvent event) {
				dialog.setCommand(null);
			}
		});
		dialog.add(list);
		int screen = GameManager.getInstance().getScreenHeight();
		int top = Math.max(0, Math.min(getAbsoluteY() + getHeight(), screen / 2));
		dialog.showMenu(top, 0, getAbsoluteX(), 0, false, false);
		return true;
	}

	public void paint(Graphics2 g) {
		ResourceManager.getInstance().getSettings().paint(g, this);
	}

	protected Size getLayoutInfo() {
		return ResourceManager.getInstance().getSettings().measure(this);
	}

	protected String getTypeName() {
		return "ComboBox";
	}
}
