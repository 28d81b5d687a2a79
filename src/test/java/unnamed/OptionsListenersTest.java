package unnamed;

import static org.junit.Assert.*;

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
        mode.onChange(1);
        assertEquals(2, RobberConfig.getInstance().getRunMode());
        assertEquals(OptionsPanel.getServerAddresses().lastElement(), RobberConfig.getInstance().getServerHost());
        mode.onChange(0);
        assertEquals(1, RobberConfig.getInstance().getRunMode());
        assertEquals(0, hosts.getSelectedIndex());
    }

    @Test
    public void choicesAndFieldsStoreTheirValues() {
        new ServerSelectListener(null).onChange(22);
        assertEquals("23服", 23, RobberConfig.getInstance().getTicketIndex());
        new TimeoutSelectListener(null).onChange(2);
        assertEquals(15, RobberConfig.getInstance().getRetryCount());
        EditableText account = new EditableText(" acc,pw ");
        new AccountChangeListener(null, account).onInput(0, 0);
        assertEquals("acc,pw", RobberConfig.getInstance().getCharacterName());
    }

    @Test
    public void aTaskChoiceEmptiesTheTabToItsRow() {
        OptionsPanel options = new OptionsPanel(null);
        ComponentContainer tab = new ComponentContainer();
        ComponentContainer row = new ComponentContainer();
        tab.add(row);
        tab.add(new KeyLabel("old task"));
        new TaskSelectListener(options, tab, row).onChange(3);
        assertEquals(3, OptionsPanel.getSelectedIndex(options));
        assertEquals(1, tab.getComponentCount());
        assertSame(row, tab.getComponent(0));
    }
}
