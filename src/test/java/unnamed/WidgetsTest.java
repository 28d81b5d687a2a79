/*
 * Runs three JUnit tests on a test device. The first checks a combo box's selection and the order
 * in which its listeners are told under key presses. The second checks a numeric text field that
 * hands its text to a native TextBox editor and takes the edited text back on OK. The third checks
 * a tab bar switching the shown tab. The @BeforeClass step starts the device once and turns the
 * LEFT, RIGHT, UP and FIRE game actions into device key codes, which every test feeds to the
 * widgets.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The widget toolkit's rules: combo box selection, the text field's native editor, tab switching. */
public class WidgetsTest {
    /**
     * Device key codes for the game actions, filled in by device() before any test runs, so the
     * tests hold whatever codes the test device maps.
     */
    private static int left, right, up, fire;

    @BeforeClass
    public static void device() {
        TestDevice.start();
        // A throwaway Canvas is needed only to reach getKeyCode, which maps a game action to the
        // device's key code; Canvas is abstract, hence the empty paint.
        Canvas c = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        left = c.getKeyCode(Canvas.LEFT);
        right = c.getKeyCode(Canvas.RIGHT);
        up = c.getKeyCode(Canvas.UP);
        fire = c.getKeyCode(Canvas.FIRE);
    }

    /**
     * Each call appends the listener's name and the index, so two listeners told index 2 leave "x2
     * y2 ", and the order in the log shows the order in which they were told.
     */
    private static IndexListener recorder(final StringBuffer log, final String name) {
        return new IndexListener() {
            public void onChange(int index) {
                log.append(name).append(index).append(' ');
            }
        };
    }

    /**
     * Feeds the key to handleKeyPress and then to dispatchKey, because FIRE takes effect through
     * both calls in these tests, while plain moves are checked with handleKeyPress alone.
     */
    private static void press(ChatField f, int key) {
        f.handleKeyPress(key);
        f.dispatchKey(key);
    }

    @Test
    public void comboBoxSelectionTellsItsListenersInOrder() {
        ChoiceGroup box = new ChoiceGroup(new Object[] {"a", "b", "c"});
        StringBuffer log = new StringBuffer();
        box.addSelectionListener(recorder(log, "x"));
        box.addSelectionListener(recorder(log, "y"));
        box.setSelectedIndex(0);
        assertEquals("the same index is told again", "x0 y0 ", log.toString());
        // From index 0, LEFT wraps to the last item, index 2 ("c"), and both listeners are told in
        // the order they were added.
        box.handleKeyPress(left);
        assertTrue(box.isKeyConsumed());
        assertEquals("c", box.getSelectedCommand());
        // FIRE steps forward from index 2 and wraps to 0, adding "x0 y0 " to the log.
        press(box, fire);
        assertEquals("x0 y0 x2 y2 x0 y0 ", log.toString());
        box.handleKeyPress(up);
        assertFalse("UP moves the focus, not the selection", box.isKeyConsumed());
        assertEquals(0, box.getSelectedIndex());

        Vector levels = new Vector();
        levels.addElement("1");
        levels.addElement("2");
        // setItems replaces the items; the log staying unchanged after the next selection shows
        // that the listeners added earlier are gone.
        box.setItems(new ItemList(levels));
        box.setSelectedIndex(1);
        assertEquals("new items drop the listeners", "x0 y0 x2 y2 x0 y0 ", log.toString());
        assertEquals("2", box.getSelectedCommand());
    }

    @Test
    public void textFieldEditedInTheNativeEditorTellsItsInputListener() throws Exception {
        Display display = Display.getDisplay(TestDevice.start());
        GameManager.getInstance().setDisplay(display);
        TitledForm form = new TitledForm();
        EditableText field = new EditableText("5");
        field.setConstraint(TextField.NUMERIC);
        final StringBuffer log = new StringBuffer();
        field.addChangeListener(new InputListener() {
            public void onInput(int x, int y) {
                log.append("input ");
            }
        });
        form.add(field);

        press(field, fire);
        // The editor may become current after press returns, so the test polls up to 50 times at
        // 20 ms, about one second, before the cast below.
        for (int i = 0; i < 50 && !(display.getCurrent() instanceof TextBox); i++) {
            Thread.sleep(20);
        }
        TextBox box = (TextBox) display.getCurrent();
        assertEquals("5", box.getString());
        assertEquals(TextField.NUMERIC, box.getConstraints());
        assertEquals("nothing told before OK", "", log.toString());

        box.setString("12");
        // Displayable has no public getter for its listener or its commands, so reflection reads
        // them from the Displayable class in use, letting the test press OK as a user would.
        Method m = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommandListener");
        m.setAccessible(true);
        CommandListener editor = (CommandListener) m.invoke(box);
        Command ok = null;
        Method cm = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
        cm.setAccessible(true);
        Vector commands = (Vector) cm.invoke(box);
        // Picks the command of type OK; if there are several, the last one found is used.
        for (int i = 0; i < commands.size(); i++) {
            Object c = commands.elementAt(i);
            if (c instanceof Command && ((Command) c).getCommandType() == Command.OK) {
                ok = (Command) c;
            }
        }
        // After OK, the field holds the edited text "12", its input listener has been told exactly
        // once, and the form is the current screen again.
        editor.commandAction(ok, box);
        assertEquals("12", field.getText());
        assertEquals("input ", log.toString());
        assertSame(form, GameManager.getInstance().getCurrentScreen());
    }

    @Test
    public void tabBarKeysSwitchTheShownTab() {
        TileShape tabs = new TileShape();
        ComponentContainer general = new ComponentContainer();
        ComponentContainer fight = new ComponentContainer();
        tabs.addTab("常规", null, general);
        tabs.addTab("战斗", null, fight);
        ComponentContainer content = TileShape.getLayout(tabs);
        assertSame(general, content.getComponent(0));

        ItemList2 bar = TileShape.getModel(tabs);
        // RIGHT moves to the second tab; the content keeps a single child, the container of the
        // shown tab.
        bar.handleKeyPress(right);
        assertTrue(bar.isKeyConsumed());
        assertEquals(1, content.getComponentCount());
        assertSame(fight, content.getComponent(0));
        // With two tabs, FIRE from the second wraps back to the first, and LEFT from the first
        // wraps back to the second.
        press(bar, fire);
        assertSame("FIRE goes on to the next tab, wrapping", general, content.getComponent(0));
        bar.handleKeyPress(left);
        assertSame(fight, content.getComponent(0));
    }
}
