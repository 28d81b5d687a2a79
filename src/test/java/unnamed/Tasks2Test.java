package unnamed;

import static org.junit.Assert.*;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;

import java.util.Vector;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The tasks of the 任务 tab (飞机, 声望, 答题, 送餐, 抢Boss, 自动喊话, 鱼翅, 明晶, 封包, 远洋), each chosen through
 * ItemCreator, set through its own form, started/paused/resumed/stopped through TaskManager, against the
 * stand-in server.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Tasks2Test extends TaskTestBase {

    @BeforeClass
    public static void device() throws Exception {
        Robber robber = TestDevice.robber();
        RobberConfig.getInstance().setReconnectEnabled(false);
        MainMenuScreen.setSwitchPending(robber.getMainView(), false); // no re-login of an earlier class
        if (Robber.loginState != -2)
            robber.loginOrLogout();
        server = TestDevice.server();
        RobberConfig c = RobberConfig.getInstance();
        c.setRunMode(1);
        c.setCharacterName("测试");
        c.setTicketIndex(0, "mjsdv8xu");
        c.setMapId(0);
        c.setPosX(0);
        for (int i = 0; i < 50 && Robber.loginState != -2; i++)
            Thread.sleep(100);
        Robber.killDelay = 1;
    }

    @After
    public void stopTask() throws InterruptedException {
        if (!tasks.isStopped())
            tasks.start();
        for (int i = 0; i < 40 && ClientSession.isBusy(); i++) // the next task starts outside a battle
            Thread.sleep(100);
        Thread.sleep(300);
    }

    private static void login() throws Exception {
        if (Robber.loginState != 1)
            Robber.getInstance().loginOrLogout();
        for (int i = 0; i < 100 && Robber.loginState != 1; i++)
            Thread.sleep(100);
        assertEquals(1, Robber.loginState);
    }

    /** Waits (up to 40 s) until n lines starting with prefix came after from; returns the index after the n-th. */
    private static int sent(int from, String prefix, int n) throws InterruptedException {
        for (int t = 0; t < 400; t++) {
            Vector v = server.received();
            for (int i = from, c = 0; i < v.size(); i++)
                if (((String) v.elementAt(i)).startsWith(prefix) && ++c == n)
                    return i + 1;
            Thread.sleep(100);
        }
        fail("not sent: " + n + " x " + prefix + " in " + server.received());
        return -1;
    }

    @Test
    public void a_startBeforeLoginIsRefused() throws Exception {
        choose(1);
        int m = mark();
        tasks.start();
        assertTrue(TestDevice.log().indexOf("登录以后才能启动任务") != -1);
        assertTrue(tasks.isStopped());
        Thread.sleep(500);
        assertEquals(m, mark());
    }

    @Test
    public void b_planeTaskFightsWhereItStands() throws Exception {
        login();
        choose(0);
        int m = mark();
        tasks.start();
        assertTrue(TestDevice.log().indexOf("启动[飞机任务]") != -1);
        sent(m, "kill", 1);
        pauseResumeStop(new String[] {"kill"});
    }

    @Test
    public void c_quizAnswersEveryQuestion() throws Exception {
        login();
        ChoiceGroup type = (ChoiceGroup) field(choose(1), 0);
        type.setSelectedIndex(1); // 知识力量
        int m = mark();
        tasks.start();
        m = sent(m, "map move hjjd 555", 1);
        m = sent(m, "npc 1003 |", 1);
        m = sent(m, "npc 1002 q2", 1);
        sent(m, "2", 3);
        for (int i = 0; i < 20 && TestDevice.log().indexOf("答题结束") == -1; i++)
            Thread.sleep(100);
        assertTrue(TestDevice.log().indexOf("答题结束") != -1);
        pauseResumeStop(new String[] {"npc 1002"});
    }

    @Test
    public void d_restaurantDeliversAndMovesOn() throws Exception {
        login();
        choose(2);
        int m = mark();
        tasks.start();
        m = sent(m, "map move jsh 107", 1);
        m = sent(m, "npc 1000 q1", 1);
        m = sent(m, "map move jsh 104", 1);
        m = sent(m, "npc 1000 q2", 1);
        sent(m, "map move jsh 115", 1);
        pauseResumeStop(new String[] {"map move jsh", "npc 1000"});
    }

    @Test
    public void e_bossRaceAttacksTheChosenBoss() throws Exception {
        login();
        ChoiceGroup place = (ChoiceGroup) field(choose(5), 0);
        place.setSelectedIndex(2); // 洛克王
        int m = mark();
        tasks.start();
        m = sent(m, "map move lkd 383", 1);
        sent(m, "npc 5 h", 2);
        pauseResumeStop(new String[] {"map move lkd 383", "npc 5 h"});
    }

    @Test
    public void f_talkSpeakerShoutsOnTheChosenChannels() throws Exception {
        login();
        ComponentContainer form = choose(7);
        int m = mark();
        tasks.start();
        assertTrue(TestDevice.log().indexOf("请先设置好语句") != -1);
        tasks.start();
        ((EditableText) field(form, 1)).onTextEntered("大家好");
        tasks.start();
        assertTrue(TestDevice.log().indexOf("至少选择一个频道") != -1);
        tasks.start();
        ((EditableText) field(form, 7)).onTextEntered("1");
        ((CheckBox) field(form, 3)).press(); // 附近, "7 11"
        ((CheckBox) field(form, 4)).press(); // 本线, "7 14"
        tasks.start();
        sent(m, "7 11大家好", 2);
        sent(m, "7 14大家好", 2);
        assertEquals(0, count(m, "7 61") + count(m, "7 62"));
        pauseResumeStop(new String[] {"7 "});
    }

    @Test
    public void g_loopTaskHandsInTheFins() throws Exception {
        login();
        choose(10);
        int m = mark();
        tasks.start();
        m = sent(m, "map move gyd 603", 1);
        m = sent(m, "npc 1001 q5", 1);
        m = sent(m, "t l 12001", 1);
        m = sent(m, "kill", 3);
        m = sent(m, "t l 8001", 1);
        m = sent(m, "npc 1001 q5", 1);
        sent(m, "t l 12001", 1);
        pauseResumeStop(new String[] {"kill", "t l", "npc 1001", "map move"});
    }

    @Test
    public void h_mingJingTakesTheQuestsThenFights() throws Exception {
        login();
        ChoiceGroup level = (ChoiceGroup) field(choose(11), 0);
        level.setSelectedIndex(1); // 低级
        int m = mark();
        tasks.start();
        m = sent(m, "map move sky 900", 1);
        for (int k = 0; k < 6; k++)
            m = sent(m, "npc 1007 questlib" + k, 1);
        m = sent(m, "map move sky 801", 1);
        sent(m, "npc 3 h", 1);
        assertTrue(TestDevice.log().indexOf("在[明晶区一]战斗2分钟") != -1);
        Command2 task = tasks.getCurrentTask();
        tasks.pause();
        Thread.sleep(1800);
        m = mark();
        Thread.sleep(1500);
        assertEquals(0, count(m, "npc 3 h") + count(m, "kill"));
        tasks.resume();
        Robber.getInstance().getSession().sendLine("sinfo"); // any page: the next round is asked at onReady
        sent(m, "npc 3 h", 1);
        tasks.start();
        assertFalse(task.isActive());
    }

    @Test
    public void i_packTaskSendsWhatIsTypedWithoutHoldingTheScreen() throws Exception {
        login();
        ComponentContainer form = choose(12);
        ((EditableText) field(form, 0)).onTextEntered("300");
        ((TextArea) field(form, 3)).onTextEntered("cnt");
        ((ChoiceGroup) field(form, 1)).setSelectedIndex(1); // a preset: its packets are missing data, so blank
        assertEquals("", ((TextArea) field(form, 3)).getText());
        ((TextArea) field(form, 2)).onTextEntered("sinfo|sinfo|sinfo");
        ((TextArea) field(form, 3)).onTextEntered("m5 2");
        int m = mark();
        long t0 = System.currentTimeMillis();
        tasks.start();
        assertTrue("start returns at once", System.currentTimeMillis() - t0 < 300);
        int after = sent(m, "sinfo", 3);
        sent(after, "m5 2", 2);
        assertEquals(0, count(m, "cnt"));
        pauseResumeStop(new String[] {"m5 2"});
    }

    @Test
    public void j_remoteVoyageCollectsAndHandsIn() throws Exception {
        login();
        choose(13);
        int m = mark();
        tasks.start();
        m = sent(m, "map move lkd 555", 1);
        m = sent(m, "npc 1004 q1", 1);
        m = sent(m, "t l 8001", 1);
        m = sent(m, "t l 5001", 1); // 远洋之船一: 暴风森林
        m = sent(m, "kill", 5);
        m = sent(m, "t l 6001", 1);
        m = sent(m, "t l 12001", 1);
        m = sent(m, "npc 1004 q1", 1);
        sent(m, "map move lkd 555", 1); // silver gained: the next ring
        pauseResumeStop(new String[] {"map move lkd", "t l", "npc 1004", "kill"});
    }

    @Test
    public void k_reputationGoesToTheSeaOfHeartThenFights() throws Exception {
        login();
        choose(9);
        int m = mark();
        tasks.start();
        m = sent(m, "map move sky 103", 1);
        m = sent(m, "map move sea 202", 1);
        sent(m, "kill", 2);
        pauseResumeStop(new String[] {"kill", "map move"});
    }
}
