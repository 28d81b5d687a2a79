/*
 * Each test starts the test device and installs a fresh RobberConfig, and the previous one is put
 * back afterwards so that listener changes do not carry over to other tests. The tests build the
 * listeners or the options screen directly with a null parent, then read the results from
 * RobberConfig or from the component tree.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cn.jalvotia.robber.RobberConfig;

/** The rules of the options screen's listeners (each on a fresh RobberConfig). */
public class OptionsListenersTest {
    private RobberConfig saved;

    @Before
    public void freshConfig() {
        TestDevice.start();
        saved = RobberConfig.getInstance();
        // Created only for its side effect; the result is unused, so these tests rely on the
        // constructor to replace the current configuration, and restore puts the saved one back.
        new RobberConfig();
    }

    @After
    public void restore() {
        RobberConfig.setInstance("mjsdv8xu", saved);
    }

    @Test
    public void connectionModeSetsRunModeAndTheHost() {
        ChoiceGroup hosts = new ChoiceGroup(OptionsPanel.getServerAddresses());
        hosts.addSelectionListener(new ListSelectHandler(null));
        MenuChoiceListener mode = new MenuChoiceListener(null, hosts);
        // Choice 1 sets run mode 2 and the host to the last server address; choice 0 sets run mode
        // 1 again and moves the host choice back to index 0.
        mode.onChange(1);
        assertEquals(2, RobberConfig.getInstance().getRunMode());
        assertEquals(OptionsPanel.getServerAddresses().lastElement(), RobberConfig.getInstance().getServerHost());
        mode.onChange(0);
        assertEquals(1, RobberConfig.getInstance().getRunMode());
        assertEquals(0, hosts.getSelectedIndex());
    }

    @Test
    public void theSavedServerIsShown() {
        RobberConfig.getInstance().setTicketIndex(20, "mjsdv8xu");
        // The path leads from the tab panel to the general tab, then to its third row, whose
        // second component is the server choice.
        TileShape tabs = (TileShape) new OptionsPanel(null).getContentPanel().getComponent(0);
        ComponentContainer general = (ComponentContainer) TileShape.getLayout(tabs).getComponent(0);
        // Ticket index 20 is shown as selection 19, so the choice sits one below the stored index.
        assertEquals(19, ((ChoiceGroup) ((ComponentContainer) general.getComponent(2)).getComponent(1)).getSelectedIndex());
    }

    @Test
    public void aTaskChoiceKeepsTheFocusAndShowsTheNewTasksSettings() {
        OptionsPanel options = new OptionsPanel(null);
        ComponentContainer tab = TaskTestBase.taskTab(options);
        ChatField taskBox = ((ComponentContainer) tab.getComponent(0)).getComponent(1);
        options.onShow();
        options.setFocusedItem(taskBox);
        // A throwaway Canvas used only to get the device's key code for RIGHT.
        int right = new Canvas() {
            protected void paint(Graphics g) {
            }
        }.getKeyCode(Canvas.RIGHT);
        // RIGHT on the focused task box moves the task choice to index 1 and keeps the focus on
        // the box.
        options.handleKeyPress(right); // 答题任务
        assertEquals(1, OptionsPanel.getSelectedIndex(options));
        assertSame(taskBox, options.getFocusedItem());
        assertTrue("its settings follow the row", tab.getComponentCount() > 1);
        // A second RIGHT picks a task with no settings, which leaves only the task row in the tab.
        options.handleKeyPress(right); // 送餐任务: no settings of its own
        assertEquals(1, tab.getComponentCount());
    }
}
