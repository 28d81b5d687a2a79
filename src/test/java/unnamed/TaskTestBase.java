package unnamed;

import static org.junit.Assert.*;

import cn.jalvotia.robber.Robber;

import java.lang.reflect.Field;
import java.util.Vector;

import stub.GameServer;

/** What the task tests share: the stand-in, choosing a task on the options screen and reading what was sent. */
abstract class TaskTestBase {
    protected static GameServer server;
    protected static final TaskManager tasks = TaskManager.getInstance();

    /** Shows the 任务 tab of the options screen, as LEFT/RIGHT on its tab bar does; returns that tab. */
    static ComponentContainer taskTab(TitledForm options) {
        TileShape tabs = (TileShape) options.getContentPanel().getComponent(0);
        TileShape.getModel(tabs).setSelectedIndex(2);
        return (ComponentContainer) TileShape.getLayout(tabs).getComponent(0);
    }

    /** Chooses the task on the main screen's options screen, in its 任务 choice, as the user does; returns that tab. */
    protected static ComponentContainer choose(int index) throws Exception {
        Field f = MainMenuScreen.class.getDeclaredField("options");
        f.setAccessible(true);
        ComponentContainer tab = taskTab((TitledForm) f.get(Robber.getInstance().getMainView()));
        ((ChoiceGroup) ((ComponentContainer) tab.getComponent(0)).getComponent(1)).setSelectedIndex(index);
        return tab;
    }

    /** The widget of the task's own row (row 0 is the one under the 任务 choice). */
    protected static ChatField field(ComponentContainer tab, int row) {
        return ((ComponentContainer) tab.getComponent(row + 1)).getComponent(1);
    }

    protected static int mark() {
        return server.received().size();
    }

    protected static int count(int from, String prefix) {
        Vector v = server.received();
        int n = 0;
        for (int i = from; i < v.size(); i++)
            if (((String) v.elementAt(i)).startsWith(prefix))
                n++;
        return n;
    }

    /** Pause: none of the task's lines goes out; resume: they go out again; the toggle then stops it. */
    protected static void pauseResumeStop(String[] lines) throws Exception {
        Command2 task = tasks.getCurrentTask();
        tasks.toggle();
        assertFalse(task.isActive());
        Thread.sleep(1800);
        int m = mark();
        Thread.sleep(1500);
        for (int i = 0; i < lines.length; i++)
            assertEquals("paused: " + lines[i], 0, count(m, lines[i]));
        tasks.toggle();
        assertTrue(task.isActive());
        for (int t = 0, n = 0; n == 0; t++) {
            assertTrue("resumed: " + server.received(), t < 100);
            Thread.sleep(100);
            for (int i = 0; i < lines.length; i++)
                n += count(m, lines[i]);
        }
        tasks.start();
        assertTrue(tasks.isStopped());
        assertFalse(task.isActive());
        assertTrue(TestDevice.log().indexOf("停止[") != -1);
    }
}
