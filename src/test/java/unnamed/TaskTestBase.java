package unnamed;

import static org.junit.Assert.*;

import cn.jalvotia.robber.Robber;

import java.lang.reflect.Field;
import java.util.Vector;

import stub.GameServer;

/** What the task tests share: the stand-in, the options panel, choosing a task and reading what was sent. */
abstract class TaskTestBase {
    protected static GameServer server;
    protected static OptionsPanel panel;
    protected static final TaskManager tasks = TaskManager.getInstance();

    /** Chooses the task of the 任务 list as the tab does; returns the task's settings form. */
    protected static ComponentContainer choose(int index) {
        ComponentContainer form = new ComponentContainer();
        OptionsPanel.setSelectedIndex(panel, index); // as the tab's TaskSelectListener does first
        new ItemCreator(panel, form).onChange(index);
        return form;
    }

    protected static ChatField field(ComponentContainer form, int row) {
        return ((ComponentContainer) form.getComponent(row)).getComponent(1);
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

    protected static String log() throws Exception {
        Field f = ChatLogView.class.getDeclaredField("lines");
        f.setAccessible(true);
        return f.get(Robber.getInstance().getOutput()).toString();
    }

    /** Pause: none of the task's lines goes out; resume: they go out again; the toggle then stops it. */
    protected static void pauseResumeStop(String[] lines) throws Exception {
        pauseResumeStop(lines, 0);
    }

    protected static void pauseResumeStop(String[] lines, long beforeStop) throws Exception {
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
        Thread.sleep(beforeStop);
        tasks.start();
        assertTrue(tasks.isStopped());
        assertFalse(task.isActive());
        assertTrue(log().indexOf("停止[") != -1);
    }
}
