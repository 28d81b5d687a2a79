package unnamed;

import static org.junit.Assert.*;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import stub.GameServer;

/** Fighting (ClientSession) and auto-sell (SellFilter), logged in to the stand-in server. */
public class FightTest {
    private static GameServer server;
    private static Robber robber;

    @BeforeClass
    public static void logIn() throws Exception {
        robber = TestDevice.robber();
        server = TestDevice.server();
        RobberConfig config = RobberConfig.getInstance();
        config.setCharacterName("abc,123");
        config.setTicketIndex(1, "mjsdv8xu");
        config.setMapId(1);
        config.setPosX(1);
        RobberConfig.setTimeStamp(50);
        robber.loginOrLogout();
        // Waits up to 100 × 50 ms = 5 s for the login.
        for (int i = 0; i < 100 && Robber.loginState != 1; i++)
            Thread.sleep(50);
        assertEquals(1, Robber.loginState);
        robber.getSession().sendMapMove("sea", 202); // 心之海: `kill` fights 海妖 (400 HP), who drops 破剑
        assertTrue(server.await("map move sea 202", 2000));
        // The pause lets the replies to the move arrive before the first fight.
        Thread.sleep(500);
    }

    private static ClientSession session(boolean auto, String skill, int threshold, boolean silver) {
        ClientSession s = ClientSession.getInstance();
        s.setAutoMode(auto);
        s.setPlayerSkill(skill);
        // Active only when no player skill is given: the manual and sale tests pass "" and set it
        // to true, while "火球" sets it to false.
        s.setActive(skill.length() == 0);
        s.setDeputySkill("撕咬");
        s.setHealThreshold(threshold);
        s.setSilverHealEnabled(silver);
        return s;
    }

    /** Sends `kill` and waits for the battle to start and end; returns the lines the server got meanwhile. */
    private static Vector fight() throws Exception {
        // The size before the kill is recorded; the copy below starts at from + 1 to skip the kill
        // line itself, which is the next line the server gets.
        int from = server.received().size();
        robber.getSession().sendLine("kill");
        // Allows up to 100 × 20 ms = 2 s for the battle page, then up to 200 × 20 ms = 4 s for the
        // battle to end.
        for (int i = 0; i < 100 && !ClientSession.isBusy(); i++)
            Thread.sleep(20);
        assertTrue("a battle page came", ClientSession.isBusy());
        for (int i = 0; i < 200 && ClientSession.isBusy(); i++)
            Thread.sleep(20);
        assertFalse("the battle ended", ClientSession.isBusy());
        Vector all = server.received(), lines = new Vector();
        for (int i = from + 1; i < all.size(); i++)
            lines.addElement(all.elementAt(i));
        return lines;
    }

    @Test
    public void battlePagesGetTheSkillAndHealAnswers() throws Exception {
        session(true, "火球", 0, false);
        Vector lines = fight();
        // With heal threshold 0 the first answer is the skill on 101, the enemy's position on the
        // battle page.
        assertEquals("s1 101", lines.elementAt(0));
        assertEquals("p0 101", lines.elementAt(1));
        assertTrue("the options list the battle's skills", OptionsPanel.getAttackModes().contains("火球"));
        assertTrue(OptionsPanel.getDeputySkills().contains("撕咬"));

        // With threshold 600 and silver healing on, the 500 HP is below the threshold, so "heal
        // silver" takes the skill's place and the second line is still "p0 101".
        session(true, "火球", 600, true); // 500 HP is below 600
        lines = fight();
        assertEquals("heal silver", lines.elementAt(0));
        assertEquals("p0 101", lines.elementAt(1));
    }

    @Test
    public void manualModeSendsNothing() throws Exception {
        session(false, "", 0, false);
        // In manual mode the server receives nothing after kill for the whole battle.
        assertEquals(new Vector(), fight());
    }

    @Test
    public void tenUnwantedItemsStartASaleThatResumesTheTask() throws Exception {
        // A task with only a name, standing in for the task that a sale pauses and resumes.
        BaseTask task = new BaseTask() {
            public String toString() {
                return "测试";
            }
        };
        TaskManager.getInstance().setTask(task);
        TaskManager.getInstance().start();
        assertTrue(task.isActive());
        session(true, "", 0, false);
        RobberConfig.getInstance().setAutoSell(true); // 自动卖装
        try {
            // Each fight drops one 破剑; nine of them start no sale, and the tenth sends easyshop
            // and then a sell line.
            for (int i = 0; i < 9; i++)
                fight();
            assertTrue("nine items: no sale yet", task.isActive());
            fight();
            assertTrue(server.await("easyshop", 2000));
            assertTrue(server.await("sell ", 3000));
            for (int i = 0; i < 100 && !task.isActive(); i++)
                Thread.sleep(20);
            assertTrue("the sale total resumes the task", task.isActive());
            String sell = null;
            Vector all = server.received();
            // Keeps the last sell line received; split on ';' it must give at least ten pieces,
            // one for each item gained.
            for (int i = 0; i < all.size(); i++)
                if (((String) all.elementAt(i)).startsWith("sell "))
                    sell = (String) all.elementAt(i);
            assertTrue(sell, sell.split(";").length >= 10);
        } finally {
            // Turns auto-sell off and calls start as at the beginning, so later fights in this
            // class start no sale.
            RobberConfig.getInstance().setAutoSell(false);
            TaskManager.getInstance().start();
        }
    }
}
