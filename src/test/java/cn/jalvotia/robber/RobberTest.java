package cn.jalvotia.robber;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import stub.GameServer;
import unnamed.ClickEvent;
import unnamed.ClientSession;
import unnamed.GameManager;
import unnamed.MainMenuScreen;
import unnamed.MenuItem;
import unnamed.OptionsPanel;
import unnamed.RecordStoreManager;
import unnamed.TaskGroup;
import unnamed.TestDevice;
import unnamed.TitledForm;

/** The program's start, its saved settings, login and logout, quick commands, reconnect and quit. */
public class RobberTest {

    /**
     * A linear search that returns the first entry whose label equals the given one, or null when
     * none does, so callers can assert that an entry is present or absent.
     */
    public static MenuItem find(MenuItem[] items, String label) {
        for (int i = 0; i < items.length; i++) if (label.equals(items[i].getLabel())) return items[i];
        return null;
    }

    /**
     * Copies the form's commands into an array in index order so that find can search them; the
     * result is null when the form has no command with that label.
     */
    public static MenuItem command(TitledForm form, String label) {
        MenuItem[] items = new MenuItem[form.getCommandCount()];
        for (int i = 0; i < items.length; i++) items[i] = form.getCommandAt(i);
        return find(items, label);
    }

    /** Selects an entry as the soft-key menu does: its own handler, then the form's listener. */
    public static void select(MainMenuScreen screen, MenuItem item) {
        // Each call gets its own ClickEvent for the same item; a group entry such as 指令 swaps the
        // menu's entries, which is why 查看信息 can only be found after it is selected.
        item.onSelect(new ClickEvent(item));
        screen.onCommand(new ClickEvent(item));
    }

    /**
     * Polls every 50 ms until the deadline, and checks once more after the loop so that a state
     * reached during the last sleep still counts; with 5000 ms that is about 100 polls plus one.
     */
    public static boolean waitState(int state, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50))
            if (Robber.loginState == state) return true;
        return Robber.loginState == state;
    }

    public static void logout(Robber robber) throws InterruptedException {
        // loginOrLogout toggles, so calling it at -2 would start a login instead; it is called
        // only when the state is not already -2.
        if (Robber.loginState != -2) robber.loginOrLogout();
        assertTrue(waitState(-2, 5000));
    }

    @Test
    public void optionsSaveAndTheStartLoadsThem() throws Exception {
        Robber robber = TestDevice.robber();
        // Keeps the shared instances so that finally can put them back for later tests in the same
        // run.
        RobberConfig saved = RobberConfig.getInstance();
        ClientSession savedFight = ClientSession.getInstance();
        RecordStoreManager store = RecordStoreManager.getInstance();
        RobberConfig config = new RobberConfig();
        ClientSession fight = new ClientSession();
        ClientSession.setInstance(fight);
        try {
            config.setCharacterName("acc,pw");
            config.setTicketIndex(18, "mjsdv8xu");
            config.setReconnectEnabled(false);
            fight.setPlayerSkill("火球");
            fight.setHealThreshold(40);
            OptionsPanel options = new OptionsPanel(robber.getMainView());
            // Pressing 确定 saves the settings and returns to the main view.
            options.onCommand(new ClickEvent(command(options, "确定")));
            assertSame("确定 goes back", robber.getMainView(), GameManager.getInstance().getCurrentScreen());

            // Starting a new Robber through the MIDlet bridge loads the saved records, so the
            // checks below read objects rebuilt from storage rather than the ones set above.
            MIDletBridge.getMIDletAccess(new Robber()).startApp();
            RobberConfig loaded = RobberConfig.getInstance();
            assertNotSame(config, loaded);
            assertEquals("acc,pw", loaded.getCharacterName());
            assertEquals(18, loaded.getTicketIndex());
            assertFalse(loaded.isReconnectEnabled());
            assertNotSame(fight, ClientSession.getInstance());
            assertEquals("火球", ClientSession.getInstance().getPlayerSkill());
            assertEquals(40, ClientSession.getInstance().getHealThreshold());
            assertEquals(30, Robber.killDelay);
            assertSame(Robber.getInstance().getMainView(), GameManager.getInstance().getCurrentScreen());
        } finally {
            // Deleting both records stops later starts in the same run from loading these test
            // settings.
            store.delete("config");
            store.delete("fight");
            RobberConfig.setInstance("mjsdv8xu", saved);
            ClientSession.setInstance(savedFight);
        }
    }

    @Test
    public void quickCommandsGoOutOnlyWhenLoggedInAndLogoutStaysOut() throws Exception {
        Robber robber = TestDevice.robber();
        // Starting from logged out makes the first loginOrLogout below a login.
        logout(robber);
        GameServer server = TestDevice.server();
        RobberConfig.getInstance().setCharacterName("acc,pw");
        MainMenuScreen main = robber.getMainView();
        MenuItem group = command(main, "指令");
        select(main, group);
        MenuItem info = command(main, "查看信息");
        assertNotNull("the group's entries are on the menu", info);
        // Pressed while logged out; the check after the login shows that nothing reached the
        // server.
        select(main, info);
        assertNotNull("any other entry brings the top menu back", command(main, "指令"));
        robber.loginOrLogout();
        assertTrue(waitState(1, 5000));
        assertFalse("nothing was sent before the login", server.received().contains("sinfo"));
        select(main, info);
        assertTrue(server.await("sinfo", 3000));

        robber.loginOrLogout();
        assertTrue(waitState(-2, 5000));
        // Waits 3.5 s after the requested logout, so any automatic login within that time would
        // show up as a state other than -2.
        Thread.sleep(3500);
        assertEquals("a requested logout does not log in again", -2, Robber.loginState);
    }

    /** Waits until the log view holds the line. */
    public static boolean logShows(String line, long ms) throws Exception {
        // Polls the log view every 50 ms; unlike waitState it makes no final check and returns
        // false at the deadline.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50))
            if (TestDevice.log().indexOf(line) != -1) return true;
        return false;
    }

    @Test
    public void theMainScreenShowsTheMapMenusAndGains() throws Exception {
        Robber robber = TestDevice.robber();
        logout(robber);
        GameServer server = TestDevice.server();
        RobberConfig.getInstance().setCharacterName("acc,pw");
        // With reconnect off, the logout at the end is not followed by a new login.
        RobberConfig.getInstance().setReconnectEnabled(false);
        MainMenuScreen main = robber.getMainView();
        robber.loginOrLogout();
        assertTrue(waitState(1, 5000));
        select(main, command(main, "地图"));
        select(main, command(main, "海军基地301"));
        assertTrue("the map's title", logShows("地图：海军基地广场", 3000));
        select(main, command(main, "指令"));
        select(main, command(main, "辅助物品"));
        assertTrue("the server's menu", logShows("辅助物品：", 3000));
        // At sea 202 a single kill yields all three gains checked below: 600 and 300 experience,
        // the item 破剑 and 5 silver.
        robber.getSession().sendMapMove("sea", 202);
        robber.getSession().sendLine("kill");
        assertTrue("experience", logShows("获得经验 600，副官经验 300", 5000));
        assertTrue("items", logShows("获得物品：破剑", 3000));
        assertTrue("silver", logShows("获得银币 5", 3000));
        logout(robber);
    }

    @Test
    public void anEmptyAccountIsRefused() throws Exception {
        Robber robber = TestDevice.robber();
        logout(robber);
        GameClient before = robber.getSession();
        String account = RobberConfig.getInstance().getCharacterName();
        // An account that is only a space must be refused.
        RobberConfig.getInstance().setCharacterName(" ");
        try {
            robber.loginOrLogout();
            // Checked at once, with no waiting, so the refusal happens inside loginOrLogout
            // itself, before any session is created.
            assertEquals(-2, Robber.loginState);
            assertSame("no connection", before, robber.getSession());
        } finally {
            RobberConfig.getInstance().setCharacterName(account);
        }
    }

    @Test
    public void quitAsksFirst() throws Exception {
        Robber robber = TestDevice.robber();
        // 退出 opens a confirmation form instead of quitting; 取消 on it, passed through
        // robber.onCommand, brings the main view back.
        select(robber.getMainView(), command(robber.getMainView(), "退出"));
        TitledForm ask = GameManager.getInstance().getCurrentScreen();
        assertNotSame(robber.getMainView(), ask);
        assertNotNull(command(ask, "确定"));
        robber.onCommand(new ClickEvent(command(ask, "取消")));
        assertSame(robber.getMainView(), GameManager.getInstance().getCurrentScreen());
    }
}
