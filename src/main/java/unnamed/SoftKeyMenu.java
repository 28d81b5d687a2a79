package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * A row of soft-key buttons. Wide screens get three keys: middle, left and right. Other screens
 * get two, and the middle and left keys are the same button.
 */
final class SoftKeyMenu extends ComponentContainer implements CommandListener {

    private final TitledForm owner;
    private Vector commands;
    private Button[] softKeys;
    private MenuItem[] softKeyCommands;
    private Button leftKey;
    private Button rightKey;
    private Button middleKey;
    private ViewPair leftKeyStyle;
    private ViewPair rightKeyStyle;

    private ItemList2 popup;
    private MenuItem selectCommand;
    private MenuItem cancelCommand;
    private MenuItem menuCommand;
    private Sprite menuTitle;

    public SoftKeyMenu(TitledForm owner) {
        this.owner = owner;
        commands = new Vector();
        menuTitle = ResourceManager.getInstance().getSprite("Menu");
        menuCommand = new MenuItem(ResourceManager.getInstance().loadString("menu", "Menu"));

        leftKeyStyle = KeyStyleFactory.createStyle(1, true, 300, true);
        rightKeyStyle = KeyStyleFactory.createStyle(1, false, 300, true);

        if (GameManager.getInstance().isSoftKeyVisible()) {
            GridLayout row = new GridLayout(1, 3);
            setLayout(row);
            // Array order differs from layout order: softKeys[0] is the middle key here, while the
            // row adds left, middle, right.
            softKeys = new Button[]{createSoftKey(), createSoftKey(), createSoftKey()};
            middleKey = softKeys[0];
            middleKey.setSpan(4);
            leftKey = softKeys[1];
            rightKey = softKeys[2];
            add(leftKey);
            add(middleKey);
            add(rightKey);
            // For a left-aligned owner, the commands shown on the two outer buttons trade places.
            // leftKey and rightKey keep their buttons, so the hardware key mapping is unchanged.
            if (owner.isLeftAligned()) {
                Button temp = softKeys[1];
                softKeys[1] = softKeys[2];
                softKeys[2] = temp;
            }
        } else {
            GridLayout row = new GridLayout(1, 2);
            setLayout(row);
            softKeys = new Button[]{createSoftKey(), createSoftKey()};
            middleKey = softKeys[0];
            // On narrow screens the middle key and the left key are one button, so a middle-key
            // press presses the left key.
            leftKey = softKeys[0];
            rightKey = softKeys[1];
            add(leftKey);
            add(rightKey);
            if (owner.isLeftAligned()) {
                Button temp = softKeys[0];
                softKeys[0] = softKeys[1];
                softKeys[1] = temp;
            }
        }
        leftKey.setSpan(1);
        rightKey.setSpan(3);
        softKeyCommands = new MenuItem[softKeys.length];
    }

    /**
     * softKeys[0] shows the last element of commands, which is the oldest front insertion. With
     * two keys and commands [C,B,A], key 0 gets A and key 1 gets the menu. With three keys,
     * [D,C,B,A] gives A, B and the menu, while [C,B,A] gives A, B, C.
     */
    private void refreshSoftKeys() {
        // Labels are cleared first so keys left without a command show nothing, which lets
        // getLayoutInfo collapse the row.
        softKeys[0].setText("");
        softKeys[1].setText("");

        int size = commands.size();
        if (softKeys.length > 2) {
            softKeys[2].setText("");
            if (size > 2) {
                // If there are more than 3 commands, the last
                // available command will be a menu. Otherwise,
                // we just display one of the available commands.
                if (size > 3) {
                    softKeyCommands[2] = menuCommand;
                } else {
                    softKeyCommands[2] = (MenuItem) commands.elementAt(commands.size() - 3);
                }
                softKeys[2].setText(softKeyCommands[2].getLabel());
                softKeys[2].setImage(null);
            } else {
                softKeyCommands[2] = null;
            }
        }

        if (size > 0) {
            softKeyCommands[0] = (MenuItem) commands.elementAt(commands.size() - 1);
            softKeys[0].setText(softKeyCommands[0].getLabel());
            softKeys[0].setImage(null);
            if (size > 1) {
                // If there are more than 2 commands, the last
                // available command will be a menu. Other wise,
                // we just display one of the available commands.
                if (softKeys.length == 2 && size > 2) {
                    softKeyCommands[1] = menuCommand;
                } else {
                    softKeyCommands[1] = (MenuItem) commands.elementAt(commands.size() - 2);
                }
                softKeys[1].setText(softKeyCommands[1].getLabel());
                softKeys[1].setImage(null);
            } else {
                softKeyCommands[1] = null;
            }
        } else {
            softKeyCommands[0] = null;
            softKeyCommands[1] = null;
        }

        if (size == 1 && owner.isAttached()) {
            owner.revalidate();
        }
    }

    /**
     * Without a popup, a press runs that key's command or opens the command menu. With a popup,
     * the command is handed to the popup list's nearest SelectableItem ancestor instead.
     */
    public void onCommand(ClickEvent e) {
        Object button = e.getSource();

        if (popup == null) {

            TitledForm currentScreen;
            for (int i = 0; i < softKeys.length; ++i) {
                if (button == softKeys[i]) {
                    if (softKeyCommands[i] == menuCommand) {
                        SelectableItem selectionDialog = new SelectableItem(this);
                        selectionDialog.setTitleSprite(menuTitle);
                        selectionDialog.setCancelable(true);
                        selectionDialog.setLeftCommandField(leftKeyStyle);
                        selectionDialog.setRightCommandField(rightKeyStyle);
                        selectionDialog.setLayout(new BorderLayout());
                        selectionDialog.setScrollable(false);
                        TitledForm.getTitleArea(selectionDialog).popup = TitledForm.createCommandList(commands);
                        selectionDialog.getContentPanel().getSprite().setMargin(0, 0, 0, 0);
                        selectionDialog.addItemAt("Center", TitledForm.getTitleArea(selectionDialog).popup);
                        selectCommand = new MenuItem(ResourceManager.getInstance().loadString("select", "Select"));
                        cancelCommand = new MenuItem(ResourceManager.getInstance().loadString("cancel", "Cancel"));
                        selectionDialog.addCommand(cancelCommand);
                        selectionDialog.addCommand(selectCommand);
                        TitledForm.getTitleArea(selectionDialog).popup.setListener(TitledForm.getTitleArea(selectionDialog));
                        MenuItem choice;
                        // Cancel does nothing. Select takes the highlighted list entry. Any other
                        // result is itself the chosen command.
                        if ((choice = owner.buildMenuLayout(selectionDialog)) != cancelCommand) {
                            MenuItem selected;
                            if (choice == selectCommand) {
                                selected = (MenuItem) TitledForm.getTitleArea(selectionDialog).popup.getSelectedCommand();
                            } else {
                                selected = choice;
                            }
                            // The command's own handler runs before the owner's listeners are
                            // notified.
                            selected.onSelect(new ClickEvent(selected));
                            TitledForm.fireCommandOn(owner, selected);
                        }
                        // Cleared after the dialog so a later menu starts with a new list.
                        TitledForm.getTitleArea(selectionDialog).popup = null;
                        if ((currentScreen = GameManager.getInstance().getCurrentScreen()) == owner) {
                            selectionDialog.clearOverlay();
                        } else {
                            TitledForm.setOverlayShown(owner, (currentScreen instanceof SelectableItem));
                        }
                    } else if (softKeyCommands[i] != null) {
                        ClickEvent command = new ClickEvent(softKeyCommands[i]);
                        softKeyCommands[i].onSelect(command);
                        TitledForm.fireCommandOn(owner, softKeyCommands[i]);
                    }
                    // A button sits in only one slot, so the search stops at the first match.
                    break;
                }
            }
        } else {
            MenuItem command;
            ItemList2 list = popup;

            // A soft-key press while the popup is open forwards that key's command. Any other
            // source forwards the list's current selection.
            if (button instanceof Button) {
                for (int i = 0; i < softKeys.length; ++i) {
                    if (button == softKeys[i]) {
                        ComponentContainer item = list.getParent();
                        while (item != null) {

                            if (item instanceof SelectableItem) {
                                ((SelectableItem) item).setCommand(softKeyCommands[i]);
                                return;
                            }
                            item = item.getParent();
                        }
                    }
                }
            }
            command = (MenuItem) list.getSelectedCommand();
            ComponentContainer item = list.getParent();
            while (item != null) {
                if (item instanceof SelectableItem) {
                    ((SelectableItem) item).setCommand(command);
                    return;
                }
                item = item.getParent();
            }
        }
    }

    private Button createSoftKey() {
        Button softKey = new Button();
        softKey.setListener(this);
        // Keys are never focused or shown by this class. They are driven through keyPressed and
        // keyReleased.
        softKey.setFocusable(false);
        softKey.setVisible(false);
        // The container's theme is cleared before styleSoftKey copies it into each key's style.
        getSprite().setTheme(null);
        styleSoftKey(softKey);
        return softKey;
    }

    private void styleSoftKey(Button softKey) {
        Sprite style = new Sprite(getSprite());
        softKey.setStyle(style);
        style.setImage(null, false);
        style.setTheme(null);
        style.setPadding(2, 2, 2, 2);
        style.setMargin(2, 2, 2, 2);
        style.setAlpha(0, false);
    }

    /**
     * Each key's style is built from the container theme, so all keys are restyled after the
     * container style changes.
     */
    public void setStyle(Sprite style) {
        super.setStyle(style);
        for (int i = 0; i < softKeys.length; ++i) {
            styleSoftKey(softKeys[i]);
        }
    }

    /**
     * The row takes no height when the first two keys have no label. The third key's label is not
     * checked.
     */
    protected Size getLayoutInfo() {
        Size info = super.getLayoutInfo();

        if ((softKeys[0].getText() == null || softKeys[0].getText().equals(""))
                && (softKeys[1].getText() == null || softKeys[1].getText().equals(""))) {
            info.setHeight(0);
        }
        return info;
    }

    public void setKeyStyles(ViewPair leftKeyStyle, ViewPair rightKeyStyle) {
        this.leftKeyStyle = leftKeyStyle;
        this.rightKeyStyle = rightKeyStyle;
    }

    public Button[] getSoftKeys() {
        return softKeys;
    }

    protected String getTypeName() {
        return "SoftButton";
    }

    /**
     * Duplicates are ignored. On three-key layouts the owner's left command goes to the end, which
     * puts it on softKeys[0]. Every other command goes to the front.
     */
    public void addCommand(MenuItem c) {
        if (commands.contains(c)) {
            return;
        }
        if (softKeys.length > 2 && c == owner.getLeftCommand()) {
            commands.addElement(c);
        } else {
            commands.insertElementAt(c, 0);
        }
        refreshSoftKeys();
    }

    public MenuItem getCommand(int index) {
        return (MenuItem) commands.elementAt(index);
    }

    public int getCommandCount() {
        return commands.size();
    }

    /**
     * index must lie from 0 to the current size, or Vector throws ArrayIndexOutOfBoundsException.
     */
    public void insertCommand(MenuItem c, int index) {
        if (commands.contains(c)) {
            return;
        }
        commands.insertElementAt(c, index);
        refreshSoftKeys();
    }

    public void clearCommands() {
        commands.removeAllElements();
        refreshSoftKeys();
    }

    public void removeCommand(MenuItem c) {
        commands.removeElement(c);
        refreshSoftKeys();
    }

    /**
     * Key handling is skipped entirely while no commands are present.
     */
    public void keyPressed(int keyCode) {
        if (commands.size() > 0) {
            if (keyCode == TitledForm.KEY_ESC) {
                leftKey.setPressed(true);
            } else if (keyCode == TitledForm.KEY_ENTER || keyCode == TitledForm.KEY_UP) {
                rightKey.setPressed(true);
            } else if (GameManager.getInstance().getKeyAction(keyCode) == Canvas.FIRE) {
                middleKey.setPressed(true);
            }
        }
    }

    public void keyReleased(int keyCode) {
        if (commands.size() > 0) {
            if (keyCode == TitledForm.KEY_ESC) {
                leftKey.press();
            } else if (keyCode == TitledForm.KEY_ENTER || keyCode == TitledForm.KEY_UP) {
                rightKey.press();
            } else if (GameManager.getInstance().getKeyAction(keyCode) == Canvas.FIRE) {
                middleKey.press();
            } else {
                // Down and Tab run the owner's default and right commands directly, bypassing the
                // soft-key buttons.
                MenuItem c = null;
                if (keyCode == TitledForm.KEY_DOWN) {
                    c = owner.getDefaultCommand();
                } else if (keyCode == TitledForm.KEY_TAB) {
                    c = owner.getRightCommand();
                }

                if (c != null) {
                    ClickEvent cmdEvent = new ClickEvent(c, keyCode);
                    c.onSelect(cmdEvent);
                    TitledForm.fireCommandOn(owner, c);
                }
            }
        }
    }
}
