package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

/** The toolkit's form jobs: focus moves between items, soft-key commands fire, the menu dialog runs the chosen command. */
public class UiCoreTest {
    private static int up, down, fire;
    private static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;

    @BeforeClass
    public static void device() {
        TestDevice.start();
        Canvas c = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        up = c.getKeyCode(Canvas.UP);
        down = c.getKeyCode(Canvas.DOWN);
        fire = c.getKeyCode(Canvas.FIRE);
    }

    private static void press(TitledForm f, int key) {
        f.handleKeyPress(key);
        f.dispatchKey(key);
    }

    /** A command that logs its own handler, and a form listener that logs what the form fires. */
    private static MenuItem command(final StringBuffer log, final String label) {
        return new MenuItem(label) {
            public void onSelect(ClickEvent e) {
                log.append(label).append(' ');
            }
        };
    }

    private static TitledForm form(final StringBuffer log) {
        TitledForm form = new TitledForm("t");
        form.setListener(new CommandListener() {
            public void onCommand(ClickEvent e) {
                log.append("form:").append(e.getCommand().getLabel()).append(' ');
            }
        });
        return form;
    }

    @Test
    public void focusMovesDownAndUpOverFocusableItemsAndFireClicksIt() {
        StringBuffer log = new StringBuffer();
        TitledForm form = form(log);
        form.setLayout(new BoxLayout(2));
        Button a = new Button("a", null);
        Button b = new Button("b", null);
        Button c = new Button("c", null);
        b.setListener(new CommandListener() {
            public void onCommand(ClickEvent e) {
                log.append("click:").append(((Button) e.getSource()).getText());
            }
        });
        form.add(a);
        form.add(new KeyLabel("not focusable"));
        form.add(b);
        form.add(c);
        form.onShow();
        assertSame(form, GameManager.getInstance().getCurrentScreen());
        assertSame("the first item gets the focus", a, form.getFocusedItem());
        press(form, down);
        assertSame("the label is skipped", b, form.getFocusedItem());
        assertTrue(b.isFocused());
        assertFalse(a.isFocused());
        press(form, down);
        assertSame(c, form.getFocusedItem());
        press(form, down);
        assertSame("down from the last wraps to the first", a, form.getFocusedItem());
        press(form, up);
        press(form, up);
        assertSame(b, form.getFocusedItem());
        press(form, fire);
        assertEquals("click:b", log.toString());
    }

    @Test
    public void softKeysRunTheirCommandsAndTellTheFormListener() {
        StringBuffer log = new StringBuffer();
        TitledForm form = form(log);
        form.addCommand(command(log, "A"));
        form.addCommand(command(log, "B"));
        form.onShow();
        press(form, LEFT_SOFT);
        assertEquals("the first command is on the left key", "A form:A ", log.toString());
        press(form, RIGHT_SOFT);
        assertEquals("A form:A B form:B ", log.toString());
    }

    @Test(timeout = 20000)
    public void menuDialogRunsTheHighlightedCommandAndCancelRunsNone() throws Exception {
        StringBuffer log = new StringBuffer();
        TitledForm form = form(log);
        form.addCommand(command(log, "A"));
        form.addCommand(command(log, "B"));
        form.addCommand(command(log, "C"));
        form.onShow();
        GameManager gm = GameManager.getInstance();

        // more than two commands: the right key opens the menu (list C, B, A); the dialog blocks on the event thread
        key(gm, RIGHT_SOFT);
        waitFor(gm, true);
        key(gm, down);
        key(gm, RIGHT_SOFT); // Select
        waitFor(gm, false);
        waitForLog(log, "B form:B ");
        assertSame("the form is shown again", form, gm.getCurrentScreen());

        key(gm, RIGHT_SOFT);
        waitFor(gm, true);
        key(gm, LEFT_SOFT); // Cancel
        waitFor(gm, false);
        Thread.sleep(300);
        assertEquals("cancel runs nothing", "B form:B ", log.toString());
        assertSame(form, gm.getCurrentScreen());
    }

    private static void key(GameManager gm, int code) {
        gm.queue(0, code, 0);
        gm.queue(1, code, 0);
    }

    private static void waitFor(GameManager gm, boolean dialog) throws InterruptedException {
        while ((gm.getCurrentScreen() instanceof SelectableItem) != dialog) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
    }

    private static void waitForLog(StringBuffer log, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !log.toString().equals(text); i++) {
            Thread.sleep(20);
        }
        assertEquals(text, log.toString());
    }
}
