package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

/**
 * The display of the toolkit (a singleton). It owns the one MIDP Canvas, paints the current
 * TitledForm on it and hands it the keys (press: handleKeyPress, release: dispatchKey), the
 * pointer and size changes. Key and pointer events run one after another on the event thread;
 * post() runs Runnables one after another on a second thread. openEditor shows the native
 * TextBox. The MIDlet calls
 * GameManager.getInstance().setDisplay(Display.getDisplay(this)) at start.
 */
public final class GameManager {
    /** Monitor of the event thread; painting and event handling hold it. */
    public static final Object lock = new Object();
    private static GameManager instance;
    private static Display display;

    private final ScreenCanvas canvas = new ScreenCanvas();
    private final Graphics2 graphics = new Graphics2();
    private final Vector events = new Vector();
    private final Vector posted = new Vector();
    private Thread eventThread;
    private TitledForm current;

    private GameManager() {
        eventThread = new Thread() {
            public void run() {
                while (true) {
                    synchronized (lock) {
                        while (events.isEmpty()) {
                            try {
                                lock.wait();
                            } catch (InterruptedException e) {
                            }
                        }
                        runEvents();
                    }
                }
            }
        };
        eventThread.setDaemon(true);
        eventThread.start();
        Thread poster = new Thread() {
            public void run() {
                while (true) {
                    Runnable r;
                    synchronized (posted) {
                        while (posted.isEmpty()) {
                            try {
                                posted.wait();
                            } catch (InterruptedException e) {
                            }
                        }
                        r = (Runnable) posted.elementAt(0);
                        posted.removeElementAt(0);
                    }
                    try {
                        r.run();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        };
        poster.setDaemon(true);
        poster.start();
    }

    /** Ties the manager to the MIDlet's display; the MIDlet calls it at start, before showing a form. */
    public void setDisplay(Display d) {
        display = d;
    }

    public static synchronized GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    public int getScreenWidth() {
        return canvas.getWidth();
    }

    public int getScreenHeight() {
        return canvas.getHeight();
    }

    /** The game action of a key (1 up, 2 left, 5 right, 6 down, 8 fire), 0 for none. */
    public int getKeyAction(int keyCode) {
        try {
            return canvas.getGameAction(keyCode);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whether there are three soft keys (and fire belongs to the middle one). */
    public boolean isSoftKeyVisible() {
        return false;
    }

    /** The image scale in 16.16 fixed point. */
    public int getScale() {
        return 65536;
    }

    /** Makes the form current and repaints; it does not call the form's onShow. */
    public void show(TitledForm form) {
        if (form.getWidth() != getScreenWidth() || form.getHeight() != getScreenHeight()) {
            form.setScreenWidth(getScreenWidth());
            form.setScreenHeight(getScreenHeight());
            form.sizeChanged(getScreenWidth(), getScreenHeight());
        }
        current = form;
        if (display != null && display.getCurrent() != canvas) {
            display.setCurrent(canvas);
        }
        repaint();
    }

    public void add(TitledForm form) {
        show(form);
    }

    public TitledForm getCurrentScreen() {
        return current;
    }

    public void clearScreen() {
        repaint();
    }

    public void repaint() {
        canvas.repaint();
    }

    /** Runs r after the Runnables posted before it, on the post thread. */
    public void post(Runnable r) {
        synchronized (posted) {
            posted.addElement(r);
            posted.notify();
        }
    }

    /** Waits until the dialog is closed; on the event thread the events keep running meanwhile. */
    void waitFor(SelectableItem dialog) {
        synchronized (lock) {
            while (!dialog.isReady()) {
                if (Thread.currentThread() == eventThread) {
                    runEvents();
                }
                try {
                    lock.wait(40);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    private void runEvents() {
        while (!events.isEmpty()) {
            int[] e = (int[]) events.elementAt(0);
            events.removeElementAt(0);
            TitledForm f = current;
            if (f == null) {
                continue;
            }
            try {
                switch (e[0]) {
                    case 0: f.handleKeyPress(e[1]); break;
                    case 1: f.dispatchKey(e[1]); break;
                    case 2: f.dispatchMouseMove(e[1], e[2]); break;
                    case 3: f.pointerDragged(e[1], e[2]); break;
                    case 4: f.dispatchMouseClick(e[1], e[2]); break;
                    default:
                        f.setScreenWidth(e[1]);
                        f.setScreenHeight(e[2]);
                        f.sizeChanged(e[1], e[2]);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            repaint();
        }
    }

    /** Queues an event for the event thread: 0 key press, 1 key release, 2-4 pointer, 5 size. */
    void queue(int type, int a, int b) {
        synchronized (lock) {
            events.addElement(new int[]{type, a, b});
            lock.notifyAll();
        }
    }

    /**
     * Shows the native text editor. On OK the field gets onTextEntered(text); OK and Cancel
     * both return to the field's getScreen().
     */
    public void openEditor(final ChatField field, int maxSize, int constraint, String text, boolean flag, String title) {
        if (text == null) {
            text = "";
        }
        final TextBox box = new TextBox(title, null, Math.max(Math.max(maxSize, text.length()), 1), constraint);
        box.setString(text);
        final Command ok = new Command("OK", Command.OK, 1);
        box.addCommand(ok);
        box.addCommand(new Command("Cancel", Command.CANCEL, 2));
        box.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                if (c == ok) {
                    field.onTextEntered(box.getString());
                }
                TitledForm back = field.getScreen();
                show(back != null ? back : current);
            }
        });
        if (display != null) {
            display.setCurrent(box);
        }
    }

    /** The Canvas the forms are painted on. */
    private final class ScreenCanvas extends Canvas {
        ScreenCanvas() {
            setFullScreenMode(true);
        }

        protected void paint(Graphics g) {
            synchronized (lock) {
                graphics.setGraphics(g);
                g.setColor(0);
                g.fillRect(0, 0, getWidth(), getHeight());
                if (current != null) {
                    current.paintComponent(graphics);
                }
            }
        }

        /** The key last pressed on this canvas: a release whose press went to a TextBox is dropped. */
        private int pressed = 0;

        protected void keyPressed(int keyCode) {
            pressed = keyCode;
            queue(0, keyCode, 0);
        }

        protected void keyRepeated(int keyCode) {
            queue(0, keyCode, 0);
        }

        protected void keyReleased(int keyCode) {
            if (pressed != keyCode) return;
            pressed = 0;
            queue(1, keyCode, 0);
        }

        protected void pointerPressed(int x, int y) {
            queue(2, x, y);
        }

        protected void pointerDragged(int x, int y) {
            queue(3, x, y);
        }

        protected void pointerReleased(int x, int y) {
            queue(4, x, y);
        }

        protected void sizeChanged(int w, int h) {
            queue(5, w, h);
        }
    }
}
