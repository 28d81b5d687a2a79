package unnamed;

import java.util.Vector;

public class TextArea extends ChatField {
	private static int DEFAULT_WIDTH = 124;
	private static boolean initialized;
	private static boolean enabled;
	private int position;
	private String text;
	private boolean refreshing;
	private int maxLength;
	private static String tagName = "TextArea";
	private Vector lines;
	private int wrapMode;
	private int visibleLines;
	private boolean flashing;
	private int cachedWidth;
	private int padding;
	private Vector listeners;
	private boolean autoGrow;

	public TextArea(int width, int height) {
		this("", DEFAULT_WIDTH, 1, 20, 0);
	}

	public TextArea(String s, int wrapMode, int visibleLines) {
		this(s, DEFAULT_WIDTH, wrapMode, visibleLines, 0);
	}

	public TextArea(String s, int wrapWidth) {
		this(s, 1024, 1, 1, 0);
	}

	private TextArea(String s) {
		this(s, Math.max(DEFAULT_WIDTH, s.length()), 1, 1, 0);
	}

	public TextArea() {
		this("");
	}

	private TextArea(String value, int maxLength, int wrapMode, int visibleLines, int flags) {
		position = 0;
		text = "";
		refreshing = true;
		this.maxLength = DEFAULT_WIDTH;
		this.wrapMode = 1;
		this.visibleLines = 1;
		cachedWidth = -1;
		padding = 2;
		listeners = null;
		autoGrow = true;

		this.maxLength = maxLength;
		setText(value);
		int start = 0;
		TextArea self = this;
		self.position = start;
		this.wrapMode = wrapMode;
		this.visibleLines = visibleLines;
	}

	public final void setConstraint(int position) {
		this.position = position;
	}

	public final void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public final int getPosition() {
		return position;
	}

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

	public final void stopRefreshing(boolean value) {
		this.refreshing = false;
	}

	public void handleKeyPress(int key) {
		super.handleKeyPress(key);
		int action = GameManager.getInstance().getKeyAction(key);
		this.flashing = (action == 8);
		Rectangle rect = new Rectangle(getX(), getY(), getWidth(), getHeight());
		Font2 font = getSprite().getFont();
		if (action == 6) {
			if (getY() + getHeight() < (this.padding + getSprite().getFont().getHeight()) * getLineCount()) {
				rect.setY(rect.getY() + font.getHeight() + this.padding);
				scrollRectToVisible(rect, this);
			} else {
				setScrolling(false);
			}
			return;
		}
		if (action == 1) {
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
		return this.refreshing;
	}

	public void dispatchKey(int key) {
		int action = GameManager.getInstance().getKeyAction(key);
		TextArea self = this;
		if (self.refreshing && this.flashing && action == 8) {
			this.flashing = false;
			refreshIfRefreshing();
			return;
		}
	}

	public final boolean needsScroll() {
		if ((this.padding + getSprite().getFont().getHeight()) * getLineCount() > getHeight()) {
			return true;
		}
		return false;
	}

	protected final void onDraw(Graphics2 g) {
	}

	void refreshIfRefreshing() {
		TextArea self = this;
		if (self.refreshing) {
			pushToHost();
		}
	}

	final void pushToHost() {
		GameManager manager = GameManager.getInstance();
		TextArea self = this;
		int maxLength = this.maxLength;
		TextArea self2 = this;
		int position = this.position;
		TextArea self3 = this;
		manager.openEditor(this, maxLength, position, this.text, self3.isScrollable(), "");
	}

	public void dispatchMouseClick(int width, int height) {
		super.dispatchMouseClick(width, height);
		TextArea self = this;
		if (self.refreshing) {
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
		if (this.lines == null || this.cachedWidth != getWidth()) {
			TextArea self = this;
			self.lines = new Vector();
			self.cachedWidth = self.getWidth();
			if (self.wrapMode == 1) {
				Vector target = self.lines;
				TextArea self2 = self;
				target.addElement(self.text);		
			} else if (self.text != null && !self.text.equals("")) {
				TextArea self2 = self;
				char[] chars = self.text.toCharArray();
				Sprite sprite;
				Font2 font;
				int charWidth = (font = (sprite = self.getSprite()).getFont()).charWidth('W');
				int available;
				if ((available = self.getWidth() - sprite.getPad(3) - sprite.getPad(1) - sprite.getInset(3) - sprite.getInset(1)) <= 0) {
					available = Math.min(10, self.visibleLines) * charWidth;
				}
				int maxChars = Math.max(1, available / charWidth);
				int lineStart = 0;
				int lineEnd = maxChars + 0;
				int length;
				if ((length = chars.length) / maxChars > Math.max(2, self.wrapMode)) {
					available -= ScrollBarPainter.getScrollAreaHeight();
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
						if (k == length) {
							breakAt = k;
						} else if (chars[k] == ' ' || chars[k] == '\n') {
							breakAt = k;
						}
						if (breakAt != -1) {
							int nl;
							if ((nl = findNewline(chars, '\n', lineStart + 1)) > -1 && nl < breakAt) {
								breakAt = nl;
							}
							piece = new String(chars, lineStart, breakAt - lineStart);
							lineStart = breakAt + 1;
						} else {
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
		Vector vector;
		return (String)(vector = getLines()).elementAt(index);
	}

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
				CommandListener listener;
				(listener = (CommandListener)this.listeners.elementAt(i)).onCommand(event);
			}
		}
	}

	public void onTextEntered(String value) {
		setText(value);
		fireListeners();
	}

	protected boolean isScrollable() {
		return false;
	}

}
