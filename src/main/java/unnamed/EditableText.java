package unnamed;

import java.util.Vector;

/** One-line text field: edited through the native editor (FIRE or a click), tells its InputListeners when the text was entered. */
public class EditableText extends TextArea {
	private Vector changeListeners;
	// 1-based caret for TextInsertHandler: 1 is before the first character; out of range means the end.
	private int caret = -1;

	public EditableText() {
		this("");
	}

	public EditableText(String text) {
		super(text, 1, 10);
	}

	public final void addChangeListener(InputListener listener) {
		if (changeListeners == null) {
			changeListeners = new Vector();
		}
		if (!changeListeners.contains(listener)) {
			changeListeners.addElement(listener);
		}
	}

	private void fireChange() {
		for (int i = 0; changeListeners != null && i < changeListeners.size(); i++) {
			((InputListener) changeListeners.elementAt(i)).onInput(0, getText().length());
		}
	}

	public void onTextEntered(String value) {
		super.onTextEntered(value);
		fireChange();
	}

	public final void clearText() {
		setText("");
		fireChange();
	}

	static void syncCaret(EditableText field) {
		if (field.caret < 1 || field.caret > field.getText().length() + 1) {
			field.caret = field.getText().length() + 1;
		}
	}

	static int getCaret(EditableText field) {
		return field.caret;
	}

	static void setRange(EditableText field, int count, int from) {
		field.caret = from + count;
	}

	protected boolean isEditable() {
		return isRefreshing();
	}

	public void paint(Graphics2 g) {
		LookAndFeel painter = ResourceManager.getInstance().getSettings();
		painter.paint(g, this);
		if (isFocused() && isEditable()) {
			painter.paintOverlay(g, this);
		}
	}

	protected Size getLayoutInfo() {
		return ResourceManager.getInstance().getSettings().measure(this);
	}

	protected String getTypeName() {
		return "TextField";
	}
}
