package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * TitledForm is a ComponentContainer made of a title bar, a content panel holding
 * the items and a soft key menu bar at the bottom.
 * <p>
 * It keeps track of the focused item and moves the focus between the focusable
 * items of the content panel with the navigation keys. Soft keys are passed to the
 * bottom bar. A form can also be shown dimmed as an overlay behind another form.
 */

public class TitledForm extends ComponentContainer {


    private ComponentContainer contentPanel;						//the container holds the items
    private KeyLabel titleBar;											//fixed title
    private SoftKeyMenu bottomBar;	                                    //the soft key menu
    private SelectableWidget activeSelector;							//the selector
    private MenuItem selectCommand;									//当前选中选择器被点击时候的命令被存在这里
    private MenuItem handler;
    static int KEY_ESC = -6;
    static boolean keyDispatchEnabled = false;
    static int KEY_ENTER = -7;
    static int KEY_UP = -7;
    static int KEY_DOWN = -11;
    static int KEY_TAB = -8;
    private ChatField previousFocus;
    private ChatField focusedItem;
    private ChatField currentPanel;
    private ViewPair leftCommand;
    private ViewPair rightCommand;

    private CommandListener listener;                                        //notified when a command is fired
    private TitledForm overlay;												//as overlay
    private boolean overlayShown;											//is displaying overlay
    private int overlayColor;
    private Vector horizontalItems;
    private Vector verticalItems;

    /**
     * Construct an empty Form using the default layout
     */
    public TitledForm() {
        super(new BorderLayout());
        contentPanel = new ComponentContainer(new FlowLayout());
        titleBar = new KeyLabel("", "Title");
        bottomBar = new SoftKeyMenu(this);
        super.setFocusable(false);
        setScreenWidth(GameManager.getInstance().getScreenWidth());
        setScreenHeight(GameManager.getInstance().getScreenHeight());
        setSize(new Size(GameManager.getInstance().getScreenWidth(),
                GameManager.getInstance().getScreenHeight()));
        super.addItemAt("North", titleBar);
        super.addItemAt("Center", contentPanel);
        super.addItemAt("South", bottomBar);
        contentPanel.setScrollableY(true);
        currentPanel = contentPanel;
        DefaultLookAndFeel sett = ResourceManager.getInstance().getSettings();
        applySettings(sett);
        overlayColor = sett.getOverlayColor();
        Sprite trans = getSprite();
        trans.setAlpha(0xff,false);
    }

    protected void sizeChanged(int w, int h) {
        setPreferredSize(new Size(w, h));
        setValid(true);
        layoutRecursively();
        requestFocusInternal();
    }

    public final Renderer getRenderer() {
        return null;
    }


    /**
     * Set the title area's color.
     */
    public final void setTitleColor(Sprite trans) {
        titleBar.setStyle(trans);
    }

    public final KeyLabel getTitleBar() {
        return titleBar;
    }

    /**
     * Gets the first soft key of the bottom bar; the index is not used.
     *
     * @param index not used.
     * @return the first soft key.
     */
    public final Button getSoftKey(int index) {
        return bottomBar.getSoftKeys()[0];
    }

    /**
     * Gets the background of the title bar.
     */
    public final Sprite getTitleColor() {
        return titleBar.getSprite();
    }

    final TitledForm getOverlayParent() {
        return overlay;
    }

    void applySettings(DefaultLookAndFeel sett) {
        rightCommand = null;
        leftCommand = null;

    }


    final void markLayoutChanged() {
        horizontalItems = null;
        verticalItems = null;
    }

    private synchronized void ensureVerticalItems() {
        if (verticalItems == null) {
            verticalItems = new Vector();
            insertSorted(contentPanel, verticalItems, true);
        }
    }

    private synchronized void ensureHorizontalItems() {
        if (horizontalItems == null) {
            horizontalItems = new Vector();
            insertSorted(contentPanel, horizontalItems, false);
        }
    }

    // nearest scrollable ancestor of the item, or null
    private ChatField findScrollableAncestor(ChatField item) {
        ChatField parent = item.getParent();
        if (parent != null && !parent.isScrollable()) {
            return findScrollableAncestor(parent);
        }
        return parent;
    }

    private static boolean isHorizontallyBefore(ChatField a, ChatField b) {
        return Rectangle.intersects(a.getAbsoluteX(), a.getAbsoluteY(), a.getWidth(), Integer.MAX_VALUE,
                b.getAbsoluteX(), b.getAbsoluteY(), b.getWidth(), b.getHeight());
    }

    private static boolean isVerticallyBefore(ChatField a, ChatField b) {
        return Rectangle.intersects(a.getAbsoluteX(), a.getAbsoluteY(), Integer.MAX_VALUE, a.getHeight(),
                b.getAbsoluteX(), b.getAbsoluteY(), b.getWidth(), b.getHeight());
    }

    /**
     * Gets the select command of this form, or null if there is none.
     */
    public final MenuItem getLeftCommand() {
        if (selectCommand != null)
            return selectCommand;
        return null;
    }

    /**
     * Sets the command returned by getRightCommand().
     *
     * @param command the command to store
     */
    public final void setLeftCommand(MenuItem command) {
        handler = command;
    }

    public final MenuItem getRightCommand() {
        return handler;
    }

    public final MenuItem getDefaultCommand() {
        return null;
    }


    private void insertSorted(ComponentContainer cb, Vector vector, boolean vertical) {
        int count = cb.getComponentCount();
        for (int i = 0; i < count; i++) {
            ChatField item = cb.getComponent(i);
            if (item instanceof ComponentContainer) {
                insertSorted((ComponentContainer) item, vector, vertical);
            }
            if (item.isEnabled()) {
                if (vertical) {
                    int size = vector.size();
                    int base = item.getAbsoluteX();
                    int idx = 0;
                    ChatField itemParent = findScrollableAncestor(item);
                    for (int j = 0; j < size; j++) {
                        ChatField elem = (ChatField) vector.elementAt(j);
                        ChatField elemParent = findScrollableAncestor(elem);
                        if (elemParent == itemParent) {
                            if (isVerticallyBefore(elem, item)) {
                                if (elem.getAbsoluteX() <= base) {
                                    idx = j + 1;
                                }
                                continue;
                            }
                        } else {
                            ChatField finalParent = itemParent == null ? item : itemParent;
                            ChatField elemFinalParent = elemParent == null ? elem : elemParent;
                            if (elemFinalParent.getAbsoluteX() > finalParent.getAbsoluteX()) {
                                continue;
                            }
                            if (isVerticallyBefore(elemFinalParent, finalParent)) {
                                idx = j + 1;
                                continue;
                            }
                        }
                        if (elem.getAbsoluteY() < item.getAbsoluteY()) {
                            idx = j + 1;
                        }
                    }
                    vector.insertElementAt(item, idx);
                } else {
                    int size = vector.size();
                    int base = item.getAbsoluteY();
                    int idx = 0;
                    ChatField itemParent = findScrollableAncestor(item);
                    for (int j = 0; j < size; j++) {
                        ChatField elem = (ChatField) vector.elementAt(j);
                        ChatField elemParent = findScrollableAncestor(elem);
                        if (elemParent == itemParent) {
                            if (isHorizontallyBefore(elem, item)) {
                                if (elem.getAbsoluteY() <= base) {
                                    idx = j + 1;
                                }
                                continue;
                            }
                        } else {
                            ChatField finalParent = itemParent == null ? item : itemParent;
                            ChatField elemFinalParent = elemParent == null ? elem : elemParent;
                            if (elemFinalParent.getAbsoluteY() > finalParent.getAbsoluteY()) {
                                continue;
                            }
                            if (isHorizontallyBefore(elemFinalParent, finalParent)) {
                                idx = j + 1;
                                continue;
                            }
                        }
                        if (elem.getAbsoluteX() < item.getAbsoluteX()) {
                            idx = j + 1;
                        }
                    }
                    vector.insertElementAt(item, idx);
                }
            }
        }
    }

    /**
     * Creates an empty Form with the specified title.
     *
     * @param title the title of Form.
     */
    public TitledForm(String title) {
        this();
        titleBar.setText(title);
    }

    protected final String getTypeName() {
        return "Form";
    }

    /**
     * Get the container which contains all the items of this form.
     *
     * @return the container which contains all the items of this form
     */
    public final ComponentContainer getContentPanel() {
        return contentPanel;
    }

    public final void removeAll() {
        contentPanel.removeAll();
    }

    /**
     * Sets the layout of the content panel.
     *
     * @param layout the layout about to be set to the Form
     */
    public final void setLayout(Layout layout) {
        contentPanel.setLayout(layout);
    }

    /**
     * Set the title of this Form
     */
    public void setTitle(String title) {
        titleBar.setText(title);
    }

    /**
     * Add item to the Form
     *
     * @param item ChatField is the basic element of Form.
     */
    public final void add(ChatField item) {
        contentPanel.add(item);
        setValid(true);
    }

    /**
     * Add item to a specified position
     *
     * @param position position in content panel by string.
     * @param item     ChatField is the basic element of Form
     */
    public final void addItemAt(String position, ChatField item) {
        contentPanel.addItemAt(position, item);
        setValid(true);
    }

    /**
     * Remove a certain item in content panel
     *
     * @param item the item will be removed
     */
    public final void remove(ChatField item) {
        contentPanel.remove(item);
        setValid(true);
    }

    final boolean isOverlayFixed() {
        return false;
    }

    public final void deregisterAnimated(Drawable drawable) {
    }

    final int indexOfItem(ChatField item) {
        ensureHorizontalItems();
        return horizontalItems.indexOf(item);
    }

    final void refreshItems() {
    }

    final boolean isBlocked() {
        return false;
    }

    public final void applyStyle(Graphics2 g) {
        super.applyStyle(g);
    }

    public final ViewPair getLeftCommandField() {
        return leftCommand;
    }

    public final void setLeftCommandField(ViewPair label) {
        leftCommand = label;
    }

    public final ViewPair getRightCommandField() {
        return rightCommand;
    }

    public final void setRightCommandField(ViewPair label) {
        rightCommand = label;
    }

    /**
     * Sets the CommandListener that will be notified when a command
     * other than the select command is fired.
     *
     * @param commandListener the CommandListener that will be notified.
     */
    public final void setListener(CommandListener commandListener) {
        listener = commandListener;
    }

    /**
     * Called when a command other than the select command is fired; subclasses may override.
     */
    protected void onCommandChanged(MenuItem command) {

    }

    private void fireCommand(MenuItem command) {
        if (command != selectCommand) {
            if (listener != null) {
                listener.onCommand(new ClickEvent(command));
            }
            onCommandChanged(command);
        } else {
            if (focusedItem != null) focusedItem.activate();
        }

    }

    final void ensureFocus() {
        if (focusedItem == null) {
            ensureLayout();
            ensureHorizontalItems();
            if (horizontalItems.size() > 0) {
                setFocusedItem((ChatField) horizontalItems.elementAt(0));
            }
        }
    }

    /**
     * Shows this form: applies the settings if no command fields are set,
     * focuses the first item and hands the form to the game manager.
     */
    public void onShow() {
        if (rightCommand == null && leftCommand == null) {
            applySettings(ResourceManager.getInstance().getSettings());
        }
        ensureFocus();
        GameManager.getInstance().add(this);
        onAfterShow();
    }


    /**
     * @return whether the content panel is focusable.
     */
    public final boolean isFocusable() {
        return contentPanel.isFocusable();
    }

    /**
     * Gets the focus index of the content panel.
     *
     * @return the index of focused item in this form.
     */
    public final int getFocusIndex() {
        return contentPanel.getFocusIndex();
    }

    /**
     * Called after the form is shown; subclasses may override.
     */
    protected void onAfterShow() {
    }


    final void runScrollAnimation(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
        GameManager.getInstance().clearScreen();
        if (overlay == null) {
            overlay = GameManager.getInstance().getCurrentScreen();
            if (overlay == null) {
                overlay = new TitledForm();
                overlay.onShow();
            }
            overlay.overlayShown = true;
        }
        Renderer render = getSprite().getRenderer();
        if (top > 0 || bottom > 0 || left > 0 || right > 0) {
            if (includeTitle) {
                titleBar.getSprite().setMargin(top, 0, left, right);
                contentPanel.getSprite().setMargin(0, bottom, left, right);
            } else {
                contentPanel.getSprite().setMargin(top, bottom, left, right);
            }
            Transition anima = new Transition(this, this, render);
            anima.setRunning(true);
            getSprite().setTransition(anima);
            anima.start(overlay);
        }
        if (modal) {
            GameManager.getInstance().post(new TaskWrapper(this, render));
        } else {
            ensureFocus();
            if (rightCommand == null && leftCommand == null) {
                applySettings(ResourceManager.getInstance().getSettings());
            }
            addNotify();
            GameManager.getInstance().add(this);
            onAfterShow();
        }
    }

    final void showAsDialog() {
        showAsDialog(true);
    }

    final void showAsDialog(boolean modal) {
        int height = GameManager.getInstance().getScreenHeight() - bottomBar.getPreferredHeight() - titleBar.getPreferredHeight();
        int width = GameManager.getInstance().getScreenWidth();
        int top = (int) new LengthShare(height).dividedBy(2000L).value();
        int bottom = (int) new LengthShare(height).dividedBy(1000L).value();
        int side = (int) new LengthShare(width).dividedBy(500L).value();
        runScrollAnimation(top, bottom, side, side, true, modal);
    }

    void cancelOverlay() {
        clearOverlay();
    }

    final void clearOverlay() {
        if (overlay != null) {
            overlay.overlayShown = false;
            if ((!(overlay instanceof SelectableItem)) || !(((SelectableItem) overlay).isReady())) {
                GameManager.getInstance().add(overlay);
            }
            overlay = null;
        }
    }

    final void requestFocus(ChatField f) {
        if (isAttached()) {
            if (activeSelector != null) {
                for (ChatField current = f; current != null; current = current.getParent()) {
                    if (current == activeSelector.getWidget()) {
                        GameManager.getInstance().repaint();
                        return;
                    }
                }
                return;
            }
            GameManager.getInstance().repaint();
        }
    }


    public final TitledForm getForm() {
        return this;
    }

    final void ensureSouthBar() {
        if (bottomBar.getParent() == null) {
            super.addItemAt("South", bottomBar);
        }
    }


    /**
     * Moves the focus of this form to the given item, notifying the
     * previously focused item and the new one.
     *
     * @param item the item to focus, or null to clear the focus
     */
    public final void setFocusedItem(ChatField item) {
        if (focusedItem == item && item != null) {
            focusedItem.requestFocusInternal();
            return;
        }
        if (focusedItem != null) {
            focusedItem.setFocused(false);
            focusedItem.focusLost(focusedItem);
            focusLost(focusedItem);
            if (focusedItem.getParent() != null) {
                focusedItem.requestFocusInternal();
            }
        }
        if (item != null) {
            item.setFocused(true);
            item.focusGained(item);
            focusGained(item);
            item.requestFocusInternal();
        }
        focusedItem = item;
    }

    public final ChatField getFocusedItem() {
        return focusedItem;
    }

    public void handleKeyPress(int keyCode) {
        int action = GameManager.getInstance().getKeyAction(keyCode);
        if (keyCode == KEY_ESC || keyCode == KEY_ENTER || keyCode == KEY_UP || keyCode == KEY_DOWN || keyCode == KEY_TAB ||
                (GameManager.getInstance().isSoftKeyVisible() && action == Canvas.FIRE)) {
            // soft keys go to the bottom bar
            bottomBar.keyPressed(keyCode);
            if (keyDispatchEnabled) {
                dispatchKey(keyCode);
            }
        } else if (focusedItem != null) {
            focusedItem.handleKeyPress(keyCode);
            if (focusedItem.isKeyConsumed()) {
                return;
            }
            if (focusedItem.getForm() == this) {
                if (focusedItem == null || !focusedItem.isKeyConsumed()) {
                    // move the focus to the previous or next item
                    action = GameManager.getInstance().getKeyAction(keyCode);
                    ChatField p = null;
                    switch (action) {
                        case Canvas.UP:
                            ensureHorizontalItems();
                            int pos = horizontalItems.indexOf(focusedItem) - 1;
                            if (pos < 0) {
                                pos = horizontalItems.size() - 1;
                            }
                            p = (ChatField) horizontalItems.elementAt(pos);
                            break;
                        case Canvas.LEFT:
                            ensureVerticalItems();
                            pos = verticalItems.indexOf(focusedItem) - 1;
                            if (pos < 0) {
                                pos = verticalItems.size() - 1;
                            }
                            p = (ChatField) verticalItems.elementAt(pos);
                            break;
                        case Canvas.RIGHT:
                            ensureVerticalItems();
                            pos = verticalItems.indexOf(focusedItem) + 1;
                            if (pos == verticalItems.size()) {
                                pos = 0;
                            }
                            p = (ChatField) verticalItems.elementAt(pos);
                            break;
                        case Canvas.DOWN:
                            ensureHorizontalItems();
                            pos = horizontalItems.indexOf(focusedItem) + 1;
                            if (pos == horizontalItems.size()) {
                                pos = 0;
                            }
                            p = (ChatField) horizontalItems.elementAt(pos);
                            break;
                        default:
                            return;
                    }
                    setFocusedItem(p);
                    if (p != null) this.scrollComponentToVisible(p);
                }
            } else {
                ensureFocus();
            }
        } else ensureFocus();

    }

    public final void dispatchKey(int code) {
        int action = GameManager.getInstance().getKeyAction(code);
        if (code == KEY_ESC || code == KEY_ENTER || code == KEY_UP || code == KEY_DOWN || code == KEY_TAB ||
                (GameManager.getInstance().isSoftKeyVisible() && action == Canvas.FIRE)) {
            bottomBar.keyReleased(code);
        } else {
            if (focusedItem != null && focusedItem.getForm() == this) {
                focusedItem.dispatchKey(code);
            }

            if (action == Canvas.FIRE && activeSelector == null) {
                MenuItem command = getLeftCommand();
                if (command != null) {
                    command.onSelect(new ClickEvent(command, code));
                    fireCommand(command);
                }
            }
            fireKeyListeners(null, code);
            fireKeyListeners(null, action);
        }
    }

    private void fireKeyListeners(Hashtable listenerHashtable, int keyCode) {
        if (listenerHashtable != null) {
            Vector list = (Vector) listenerHashtable.get(new Integer(keyCode));
            if (list != null) {
                ClickEvent event = new ClickEvent(this, keyCode);
                for (int counter = 0; counter < list.size(); counter++) {
                    CommandListener kl = (CommandListener) list.elementAt(counter);
                    kl.onCommand(event);
                }
            }
        }
    }

    /**
     * Handles a key press (handleKeyPress offers it to the focused item first).
     *
     * @param keyCode the key code.
     */
    public final void keyPressed(int keyCode) {
        handleKeyPress(keyCode);
        dispatchKey(keyCode);
    }

    public final void dispatchMouseMove(int x, int y) {
        if (currentPanel.equals(contentPanel) && bottomBar.containsPoint(x, y)) {
            ChatField target = bottomBar.getDeepestComponentAt(x, y);
            if (target != null) {
                target.dispatchMouseMove(x, y);
            }
        } else if (currentPanel.equals(contentPanel) || currentPanel.containsPoint(x, y)) {
            if (currentPanel instanceof ComponentContainer) {
                ChatField target = ((ComponentContainer) currentPanel).getDeepestComponentAt(x, y);
                if (target != null && target.isEnabled()) {
                    setFocusedItem(target);
                    target.dispatchMouseMove(x, y);
                    target.requestFocusInternal();
                }
            } else {
                currentPanel.dispatchMouseMove(x, y);
                currentPanel.requestFocusInternal();
            }
        } else if (activeSelector != null) {
            activeSelector.setSelected(false);
        }
    }

    public final void pointerDragged(int x, int y) {
        if (currentPanel instanceof ComponentContainer) {
            ChatField target = ((ComponentContainer) currentPanel).getDeepestComponentAt(x, y);
            if (target != null) {
                if (target.isEnabled()) {
                    setFocusedItem(target);
                }
                target.pointerDragged(x, y);
                target.requestFocusInternal();
            }
        } else {
            currentPanel.pointerDragged(x, y);
            currentPanel.requestFocusInternal();
        }
    }

    public final void dispatchMouseClick(int x, int y) {
        if (currentPanel.equals(contentPanel) && bottomBar.containsPoint(x, y)) {
            ChatField target = bottomBar.getDeepestComponentAt(x, y);
            if (target != null) {
                target.dispatchMouseClick(x, y);
            }
        } else if (currentPanel.equals(contentPanel) || currentPanel.containsPoint(x, y)) {
            if (activeSelector == null) {
                contentPanel.dispatchMouseClick(x, y);
                return;
            } else if (currentPanel instanceof ComponentContainer) {
                ChatField target = ((ComponentContainer) currentPanel).getDeepestComponentAt(x, y);
                if (target != null && target.isEnabled()) {
                    setFocusedItem(target);
                    target.dispatchMouseClick(x, y);
                    target.requestFocusInternal();
                }
            } else {
                currentPanel.dispatchMouseClick(x, y);
                currentPanel.requestFocusInternal();
            }
        } else {
            currentPanel = contentPanel;
            if (previousFocus != null) {
                setFocusedItem(previousFocus);
            } else {
                ensureFocus();
            }
        }
    }

    /**
     * Sets whether the content panel scrolls vertically.
     *
     * @param value true to scroll vertically
     */
    public final void setScrollableY(boolean value) {
        contentPanel.setScrollableY(value);
    }

    /**
     * Sets whether the content panel scrolls horizontally.
     *
     * @param value true to scroll horizontally
     */
    public final void setScrollableX(boolean value) {
        contentPanel.setScrollableX(value);
    }

    /**
     * Adds command to the bottom bar of this Form. The index is not used;
     * the command is always inserted at position 0.
     *
     * @param command the command about to be added to the menu
     * @param index   not used
     */
    public final void addCommandAt(MenuItem command, int index) {
        bottomBar.insertCommand(command, 0);
    }

    /**
     * Gets command count.
     *
     * @return the count of commands added to the form.
     */
    public final int getCommandCount() {
        return bottomBar.getCommandCount();
    }

    /**
     * Gets the command from the menu according to a specified index.
     *
     * @param index the index of the command in the menu.
     * @return the command at that index.
     */
    public final MenuItem getCommandAt(int index) {
        return bottomBar.getCommand(index);
    }

    /**
     * Adds a command to the bottom bar of the Form.
     *
     * @param arg about to add command
     */
    public final void addCommand(MenuItem arg) {
        bottomBar.addCommand(arg);
    }

    /**
     * Remove certain command from menu
     *
     * @param arg about to remove command
     */
    public final void removeCommand(MenuItem arg) {
        bottomBar.removeCommand(arg);
    }

    public final void scrollComponentToVisible(ChatField item) {
        ComponentContainer temp = item.getParent();
        while (temp != null) {
            if (temp.isScrollable()) {
                temp.scrollComponentToVisible(item);
                return;
            }
            temp = temp.getParent();
        }
    }

    /**
     * Clear Form's command collection
     */
    public final void clearCommands() {
        bottomBar.clearCommands();
    }

    public final void paint(Graphics2 g) {
        super.applyStyle(g);
        super.paint(g);
        if (overlayShown) {
            // dim the form with the overlay color, its top byte as alpha
            g.setColor(overlayColor);
            g.fillRect(0, 0, getWidth(), getHeight(), (byte) (overlayColor >>> 24));
        }
    }

    /**
     * Sets whether the content panel of this Form scrolls.
     *
     * @param value set the Form scrollable
     */
    public final void setScrollable(boolean value) {
        contentPanel.setScrollable(value);
    }

    final void showSelector(SelectableWidget selector) {
        if (activeSelector == null || !activeSelector.equals(selector)) {
            activeSelector = selector;
            previousFocus = focusedItem;
            currentPanel = selector.getWidget();
            if (currentPanel.isEnabled()) {
                setFocusedItem(currentPanel);
            } else {
                setFocusedItem(((ComponentContainer) currentPanel).getComponent(0));
            }
        }
        currentPanel.requestFocusInternal();
    }

    final void hideSelector() {
        if (activeSelector != null) {
            activeSelector = null;
            currentPanel = contentPanel;
            setFocusedItem(previousFocus);
            requestFocusInternal();
        }
    }


    /**
     * Marks whether this component is focusable.
     *
     * @param value determines whether this component is focusable or not.
     */
    public final void setFocusable(boolean value) {
        super.setFocusable(value);
    }

    void showSelectCommand() {
        if (GameManager.getInstance().isSoftKeyVisible()) {
            if (selectCommand == null) {
                selectCommand = new MenuItem(ResourceManager.getInstance().loadString("select", "Select"));
            }
            addCommand(selectCommand);
        }
    }

    final void hideSelectCommand() {
        if (GameManager.getInstance().isSoftKeyVisible()) {
            removeCommand(selectCommand);
        }
    }

    public final void setCommandFields(ViewPair label, ViewPair label2) {
        bottomBar.setKeyStyles(label, label2);
    }


    protected final String describe() {
        return super.describe() + ", title = " + titleBar + ", visible = " + isAttached();
    }

    protected final MenuItem buildMenuLayout(SelectableItem owner) {
        int x = (int) new LengthShare(getWidth()).dividedBy(4L).value();
        int w = 0;
        if (isLeftAligned()) {
            w = x;
            x = 0;
        }
        Font2 f = owner.getSprite().getFont();
        int h = f.getHeight() * bottomBar.getCommandCount();
        h = h + (bottomBar.getCommandCount() - 1) * 0x12;
        h = getHeight() - h;
        if (h < 30) h = 30;
        return owner.showMenu(h, 0, x, w, true, true);
    }

    protected boolean isLeftAligned() {
        ResourceManager.getInstance().getSettings();
        return false;
    }

    protected static ItemList2 createCommandList(Vector commands) {
        ItemList2 list = new ItemList2(commands);
        list.setTitle(ResourceManager.getInstance().loadString("CommandList", "CommandList"));
        list.setMode(1);
        return list;
    }


    static void fireCommandOn(TitledForm form, MenuItem command) {
        form.fireCommand(command);
    }

    static SoftKeyMenu getTitleArea(TitledForm form) {
        return form.bottomBar;
    }

    static boolean setOverlayShown(TitledForm form, boolean value) {
        return form.overlayShown = value;
    }
}
