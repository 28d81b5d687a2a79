/*
 * Keeps a string, splits it into display lines cached per width, and scrolls one line at a time on
 * up and down keys. While editing is on, a fire press followed by a fire release, or a click,
 * hands the text, maxLength and constraints to GameManager.openEditor. The entered text comes back
 * through onTextEntered, which stores it and notifies each registered CommandListener with a
 * ClickEvent. Painting and measuring are delegated to the settings object from ResourceManager.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public class TextArea extends ChatField {
	/**
	 * Also serves as the default maxLength.
	 */
	private static int DEFAULT_WIDTH = 124;
	private static boolean initialized;
	private static boolean enabled;
	private int constraints;
	private String text;
	private boolean editable;
	private int maxLength;
	private static String tagName = "TextArea";
	private Vector lines;
	private int wrapMode;
	private int visibleLines;
	private boolean firePressed;
	private int cachedWidth;
	private int padding;
	private Vector listeners;
	private boolean autoGrow;

	/**
	 * The arguments are ignored: this builds an empty area with maxLength 124, wrap mode 1 and 20
	 * visible lines.
	 */
	public TextArea(int width, int height) {
		this("", DEFAULT_WIDTH, 1, 20, 0);
	}

	public TextArea(String s, int wrapMode, int visibleLines) {
		this(s, DEFAULT_WIDTH, wrapMode, visibleLines, 0);
	}

	/**
	 * wrapWidth is ignored; maxLength is 1024 with a single line.
	 */
	public TextArea(String s, int wrapWidth) {
		this(s, 1024, 1, 1, 0);
	}

	private TextArea(String s) {
		this(s, Math.max(DEFAULT_WIDTH, s.length()), 1, 1, 0);
	}

	public TextArea() {
		this("");
	}

	/**
	 * Field defaults are set first, and maxLength is assigned before setText because setText
	 * compares the text length with it.
	 */
	private TextArea(String value, int maxLength, int wrapMode, int visibleLines, int flags) {
		constraints = 0;
		text = "";
		editable = true;
		this.maxLength = DEFAULT_WIDTH;
		this.wrapMode = 1;
		this.visibleLines = 1;
		cachedWidth = -1;
		padding = 2;
		listeners = null;
		autoGrow = true;

		this.maxLength = maxLength;
		setText(value);
		this.constraints = 0;
		this.wrapMode = wrapMode;
		this.visibleLines = visibleLines;
	}

	public final void setConstraint(int constraints) {
		this.constraints = constraints;
	}

	public final void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public final int getPosition() {
		return constraints;
	}

	/**
	 * Null becomes "". A longer text raises maxLength to its length plus one, so 130 characters
	 * against 124 gives 131. Clearing lines forces the next getLines call to rewrap.
	 */
	public void setText(String value) {
		this.text = (value != null ? value : "");
		setValid(true);
		if (maxLength < this.text.length()) {
			this.maxLength = this.text.length()+1;
		}
		this.lines = null;
		repaint();
	}

	public final String getText() {
		return this.text;
	}

	/**
	 * The argument is ignored; editing stays off for good, since only the constructor sets
	 * editable to true.
	 */
	public final void stopRefreshing(boolean value) {
		this.editable = false;
	}

	public void handleKeyPress(int key) {
		super.handleKeyPress(key);
		int action = GameManager.getInstance().getKeyAction(key);
		// Remembered so dispatchKey reacts only to a fire release that follows a fire press.
		this.firePressed = (action == Canvas.FIRE);
		Rectangle rect = new Rectangle(getX(), getY(), getWidth(), getHeight());
		Font2 font = getSprite().getFont();
		if (action == Canvas.DOWN) {
			// Scrolls down by one line height plus padding while the area's bottom is above the
			// total text height; otherwise scrolling stops.
			if (getY() + getHeight() < (this.padding + getSprite().getFont().getHeight()) * getLineCount()) {
				rect.setY(rect.getY() + font.getHeight() + this.padding);
				scrollRectToVisible(rect, this);
			} else {
				setScrolling(false);
			}
			return;
		}
		if (action == Canvas.UP) {
			if (getY() > 0) {
				rect.setY(Math.max(0, rect.getY() - font.getHeight() - this.padding));
				scrollRectToVisible(rect, this);
			} else {
				setScrolling(false);
			}
			return;
		}
	}

	protected final void refresh() {
		refreshIfRefreshing();
	}

	protected final boolean isRefreshing() {
		return this.editable;
	}

	public void dispatchKey(int key) {
		int action = GameManager.getInstance().getKeyAction(key);
		if (this.editable && this.firePressed && action == Canvas.FIRE) {
			this.firePressed = false;
			refreshIfRefreshing();
			return;
		}
	}

	public final boolean needsScroll() {
		// Each line takes padding plus font height; 3 lines with a 12-pixel font and padding 2
		// need 42, so a 40-high area scrolls.
		if ((this.padding + getSprite().getFont().getHeight()) * getLineCount() > getHeight()) {
			return true;
		}
		return false;
	}

	protected final void onDraw(Graphics2 g) {
	}

	void refreshIfRefreshing() {
		if (this.editable) {
			pushToHost();
		}
	}

	final void pushToHost() {
		GameManager manager = GameManager.getInstance();
		manager.openEditor(this, this.maxLength, this.constraints, this.text, isScrollable(), "");
	}

	public void dispatchMouseClick(int width, int height) {
		super.dispatchMouseClick(width, height);
		if (this.editable) {
			refreshIfRefreshing();
			return;
		}
	}

	final void updateScroll() {
		super.updateScroll();
		setScrolling(needsScroll());
	}

	void onHide() {
		super.onHide();
		setScrolling(false);
	}

	public final int getVisibleLines() {
		return this.visibleLines;
	}

	public final int getWrapMode() {
		return this.wrapMode;
	}

	protected String getTypeName() {
		return TextArea.tagName;
	}

	final void onSizeChanged() {
		super.onSizeChanged();
		getLines();
	}

	// Splits the text into lines that fit the current width, breaking at whitespace where possible.
	private Vector getLines() {
		// Rebuilt only when setText cleared the cache or the width differs from the cached width.
		// Wrap mode 1 keeps the whole text as one line.
		if (this.lines == null || this.cachedWidth != getWidth()) {
			TextArea self = this;
			self.lines = new Vector();
			self.cachedWidth = self.getWidth();
			if (self.wrapMode == 1) {
				self.lines.addElement(self.text);
			} else if (self.text != null && !self.text.equals("")) {
				char[] chars = self.text.toCharArray();
				Sprite sprite;
				Font2 font;
				int charWidth = (font = (sprite = self.getSprite()).getFont()).charWidth('W');
				int available;
				// Padding and insets on sides 3 and 1 are subtracted; if no width remains it falls
				// back to min(10, visibleLines) widths of 'W'.
				if ((available = self.getWidth() - sprite.getPad(3) - sprite.getPad(1) - sprite.getInset(3) - sprite.getInset(1)) <= 0) {
					available = Math.min(10, self.visibleLines) * charWidth;
				}
				// Estimates characters per line from the width of 'W': 60 pixels available with a
				// 6-pixel 'W' gives 10, the first candidate line end.
				int maxChars = Math.max(1, available / charWidth);
				int lineStart = 0;
				int lineEnd = maxChars + 0;
				int length;
				// When the text would exceed max(2, wrapMode) lines, the scroll area height is
				// taken off the available width.
				if ((length = chars.length) / maxChars > Math.max(2, self.wrapMode)) {
					available -= LookAndFeel.getScrollAreaHeight();
				}
				if (length <= maxChars) {
					self.lines.addElement(new String(chars));
				} else {
					for (; lineEnd < length; lineEnd = lineStart) {
						if (lineEnd > length) {
							lineEnd = length;
						}
						int breakAt = -1;
						String piece = "";
						int hardEnd = lineEnd;
						int k;
						// Pushes k forward while the span from lineStart still fits, trying the
						// cheap count times 'W' estimate before measuring the real characters; it
						// records the last whitespace in breakAt and counts hardEnd along the way.
						for (k = lineEnd; k < length; k++) {
							Font2 font2 = font;
							int charW = charWidth;
							int limit = available;
							int count = k - lineStart;
							boolean fits = (count * charW < limit ? true : (font2.charsWidth(chars, lineStart, count) < limit));
							if (!fits) {
								break;
							}
							char ch;
							if ((ch = chars[k]) == ' ' || ch == '\n' || ch == '\t') {
								breakAt = k;
							}
							hardEnd++;
						}
						// At the end of the text, or on a space or newline where fitting stopped,
						// the line breaks right there.
						if (k == length) {
							breakAt = k;
						} else if (chars[k] == ' ' || chars[k] == '\n') {
							breakAt = k;
						}
						if (breakAt != -1) {
							int nl;
							// A newline found from lineStart + 1 onward and before breakAt takes
							// priority, so explicit line breaks end lines.
							if ((nl = findNewline(chars, '\n', lineStart + 1)) > -1 && nl < breakAt) {
								breakAt = nl;
							}
							piece = new String(chars, lineStart, breakAt - lineStart);
							// Skips the separator character so the next line does not start with
							// it.
							lineStart = breakAt + 1;
						} else {
							// With no break ahead, it scans back from the candidate end for
							// whitespace; if none is found, it cuts at hardEnd and drops no
							// character.
							for (int scan = lineEnd; breakAt == -1 && scan >= lineStart; scan--) {
								char ch;
								if ((ch = chars[scan]) == ' ' || ch == '\n' || ch == '\t') {
									breakAt = scan;
									piece = new String(chars, lineStart, breakAt - lineStart);
									lineStart = breakAt + 1;
								}
							}
							if (breakAt == -1) {
								int end = hardEnd;
								piece = new String(chars, lineStart, end - lineStart);
								lineStart = end;
							}
						}
						self.lines.addElement(piece);
					}
				}
			}
			setValid(true);
		}
		return this.lines;
	}

	/**
	 * With autoGrow, wrapMode rises to at least the line count, so 3 lines lift wrapMode 1 to 3,
	 * and later rebuilds then wrap instead of keeping one line.
	 */
	public final int getLineCount() {
		Vector vector;
		(vector = getLines()).trimToSize();
		int size = vector.size();
		if (this.autoGrow) {
			this.wrapMode = Math.max(this.wrapMode, size);
		}
		return size;
	}

	public final String getLine(int index) {
		return (String) getLines().elementAt(index);
	}

	/**
	 * Returns the first '\n' at or after from, or -1.
	 */
	private static int findNewline(char[] chars, char separator, int from) {
		for (int index = from; index < chars.length; index++) {
			if (chars[index] == '\n') {
				return index;
			}
		}
		return -1;
	}

	public final int getPadding() {
		return this.padding;
	}

	public void paint(Graphics2 g) {
		ResourceManager.getInstance().getSettings().paint(g, this);
	}

	protected Size getLayoutInfo() {
		return ResourceManager.getInstance().getSettings().measure(this);
	}

	/**
	 * Creates the list on first use; a listener already present is not added again.
	 */
	public final void addListener(CommandListener listener) {
		if (this.listeners == null) {
			this.listeners = new Vector();
		}
		if (!this.listeners.contains(listener)) {
			this.listeners.addElement(listener);
		}
		return;
	}

	final void fireListeners() {
		if (this.listeners != null) {
			ClickEvent event = new ClickEvent(this);
			for (int i = 0; i < this.listeners.size(); i++) {
				((CommandListener) this.listeners.elementAt(i)).onCommand(event);
			}
		}
	}

	/**
	 * The text is stored before notifying, so listeners read the new value.
	 */
	public void onTextEntered(String value) {
		setText(value);
		fireListeners();
	}

	protected boolean isScrollable() {
		return false;
	}

}
