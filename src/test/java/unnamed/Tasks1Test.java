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
 * Task control and the tasks 木头, 火炬, 天空跑环 and 段装: each chosen through ItemCreator, set through its own form,
 * started/paused/resumed/stopped through TaskManager, against the stand-in server; then the rules they rest on
 * (path building from the map files, the forge ranking, the ring stage's conditions).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Tasks1Test extends TaskTestBase {

    @BeforeClass
    public static void device() throws Exception {
        Robber robber = TestDevice.robber();
        if (Robber.loginState != -2)
            robber.loginOrLogout();
        server = TestDevice.server();
        RobberConfig c = RobberConfig.getInstance();
        c.setReconnectEnabled(false);
        c.setRunMode(1);
        c.setCharacterName("测试");
        c.setTicketIndex(0, "mjsdv8xu");
        for (int i = 0; i < 150 && Robber.loginState != -2; i++)
            Thread.sleep(100);
        Robber.killDelay = 1;
        if (Robber.loginState != 1)
            robber.loginOrLogout();
        for (int i = 0; i < 100 && Robber.loginState != 1; i++)
            Thread.sleep(100);
        assertEquals("logged in: " + TestDevice.log() + server.received(), 1, Robber.loginState);
    }

    @After
    public void stopTask() throws InterruptedException {
        if (!tasks.isStopped())
            tasks.start();
        Thread.sleep(1000); // the answer to the stopped task's last step comes before the next task starts
    }

    private static ChoiceGroup choice(ComponentContainer form, int row) {
        return (ChoiceGroup) field(form, row);
    }

    /** Waits (up to 40 s) for the given lines, in this order, after from; returns the index after the last. */
    private static int sent(int from, String[] lines) throws InterruptedException {
        int k = 0;
        for (int t = 0; t < 400; t++, Thread.sleep(100)) {
            Vector v = server.received();
            for (; from < v.size() && k < lines.length; from++)
                if (((String) v.elementAt(from)).startsWith(lines[k]))
                    k++;
            if (k == lines.length)
                return from;
        }
        fail("not sent: " + lines[k] + " in " + server.received());
        return -1;
    }

    @Test
    public void a_taskControl() throws Exception {
        choose(0);
        Command2 plane = tasks.getCurrentTask();
        assertTrue("the start set a task", plane instanceof BaseTask2);
        choose(0);
        assertSame("a task of the same class is kept", plane, tasks.getCurrentTask());
        ComponentContainer form = choose(4);
        Command2 wood = tasks.getCurrentTask();
        assertTrue("without the licence a task runs wrapped", wood instanceof ForwardingHandler);
        assertEquals("木头任务", wood.toString());
        assertTrue("its settings follow the choice", form.getComponentCount() > 1);
        tasks.start();
        assertTrue(wood.isActive());
        tasks.toggle();
        assertFalse(wood.isActive());
        tasks.onLoginSuccess(); // logged in again: a paused task goes on
        assertTrue(wood.isActive());
        tasks.toggle();
        assertFalse("paused again", wood.isActive());
        tasks.toggle();
        tasks.hideAll(); // the ad popup stops the task
        assertFalse(wood.isActive());
        assertTrue(tasks.isStopped());
        tasks.start();
        assertTrue("the next start starts it", wood.isActive());
        form = choose(3);
        assertSame("choosing while one runs only stops it", wood, tasks.getCurrentTask());
        assertTrue(tasks.isStopped());
        assertFalse(wood.isActive());
        try {
            Licence.unrestricted = true;
            choose(4);
            Command2 bare = tasks.getCurrentTask();
            assertTrue(bare instanceof WoodQuest);
            tasks.start();
            form = choose(3);
            assertSame("choosing while one runs only stops it", bare, tasks.getCurrentTask());
            assertEquals("the choice row alone", 1, form.getComponentCount());
            assertTrue(tasks.isStopped());
            assertFalse(bare.isActive());
            choose(3);
            assertTrue(tasks.getCurrentTask() instanceof FireTask);
        } finally {
            Licence.unrestricted = false;
        }
    }

    @Test
    public void c_woodQuestWalksTheSeaRoute() throws Exception {
        choice(choose(4), 0).setSelectedIndex(1); // 迷宫(29): no door 6001 on map 132
        int m = mark();
        tasks.start();
        sent(m, new String[] {"map move sea 105", "t l 6001", "npc 2001 0", "t l 5001", "t l 8002", "t l 12002",
            "t l 5002", "npc 2001 0", "t l 6002", "t l 6001"});
        assertEquals(0, count(m, "t l 12001"));
        // paused and stopped while a step is in flight: the walk goes on after each
        tasks.toggle();
        Thread.sleep(1500);
        m = mark();
        tasks.toggle();
        sent(m, new String[] {"map move sea 105", "t l 6001", "t l 5001", "t l 8002"});
        tasks.start();
        Thread.sleep(1500);
        m = mark();
        tasks.start();
        sent(m, new String[] {"t l 6001", "t l 5001", "t l 8002"});
    }

    @Test
    public void d_fireTaskLightsEveryChosenMap() throws Exception {
        ComponentContainer form = choose(3);
        choice(form, 0).setSelectedIndex(1); // 选择: the 初始 group only
        choice(form, 1).setSelectedIndex(1); // 海军基地
        int m = mark();
        tasks.start();
        m = sent(m, new String[] {"map move hjjd 11", "m5 2", "1 0", "cnt", "map move hjjd 12", "1 0", "map move hjjd 13",
            "1 0", "map move hjjd 14", "1 0", "m5 2", "1 1", "m5 2", "1 0", "cnt"});
        Thread.sleep(1000);
        assertEquals("the tour ends", 0, count(m, "map move"));
        pauseResumeStop(new String[] {"map move"});
    }

    @Test
    public void e_ringTaskRunsTheRedRing() throws Exception {
        choose(6); // stage 红1
        int m = mark();
        tasks.start();
        sent(m, new String[] {"map move sky 100", "npc 1000 q1", "t l 5001", "kill", "kill", "kill", "t l 6001",
            "npc 1000 q1", "t l 5001"});
        pauseResumeStop(new String[] {"kill", "t l", "npc 1000", "map move"});
    }

    @Test
    public void b_forgeTaskBuysForgesAndStores() throws Exception {
        choice(choose(8), 3).setSelectedIndex(1); // 一级 2
        int m = mark();
        tasks.start();
        m = sent(m, new String[] {"map move hjjd 514", "easyshop", "sp7", "easyshop", "sp1", "1 3", "6", "m5 5"});
        m = sent(m, new String[] {"1 0", "1 0", "1 0", "1 0", "1 0", "1 0", "1 0", "1 0", "1 0", "1 0", "1 0", "1 0"});
        sent(m, new String[] {"easyshop", "sp7", "npc 1006 1", "1 2", "1 2", "1 2", "1 2", "1 2", "1 2", "easyshop"});
        pauseResumeStop(new String[] {"easyshop", "m5 5", "sp"});
        assertTrue(TestDevice.log().indexOf("当前已用锻造宝石的数量为：12") != -1);
    }

    /** The route of a map file: depth first, every door back last, cut at the level border; a wrong file is refused. */
    @Test
    public void f_pathFromTheMapFiles() throws Exception {
        WoodQuest wood = new WoodQuest();
        WoodQuest.setRequiredItems(wood, "132:6001");
        new MapXmlLoader(wood).run();
        assertEquals("map move sea 105", PathWalker.getCurrent(wood).command);
        assertEquals("[t l 6001, t l 5001, t l 8002, t l 12002, t l 5002, t l 6002]", commands(wood));
        WoodQuest.setRequiredItems(wood, null);
        wood.reset();
        new MapXmlLoader(wood).run();
        assertEquals("[t l 6001, t l 5001, t l 8002, t l 6001, t l 6001, t l 6001, t l 6001, t l 8001, t l 12001, "
            + "t l 5001, t l 5001, t l 5001, t l 5001, t l 12002, t l 5002, t l 6002]", commands(wood));

        FireTask fire = new FireTask();
        fire.label = "sky"; // 全图: from the 初始 group to the end of the file
        new MapXmlLoader(fire).run();
        assertEquals("map move sky 100", PathWalker.getCurrent(fire).command);
        assertEquals("[map move sky 200, map move sky 300]", commands(fire));
        fire.reset();
        fire.index = 55;
        new MapXmlLoader(fire).run();
        assertTrue(TestDevice.log().indexOf("地图数据不正确！") != -1);
        assertNull(PathWalker.getCurrent(fire));
    }

    private static String commands(PathWalker walker) {
        Vector v = new Vector();
        for (int i = 0; i < walker.queue.size(); i++)
            v.addElement(((PathStep) walker.queue.elementAt(i)).command);
        return v.toString();
    }

    /** The forge list: the lowest "+N" is forged (page entries left out); at the round limit the round ends. */
    @Test
    public void g_forgeRanking() throws Exception {
        ForgeTask forge = new ForgeTask(); // not the manager's task: the server's answers do not reach it
        forge.start();
        String[] page = {"短剑+3(未绑定)", "短剑+1(未绑定)", "短剑+2(未绑定)", "上一页"};
        int m = mark();
        forge.showChoices("你想锻造哪个装备", page); // first pass: reads the page
        forge.showChoices("你想锻造哪个装备", page); // second pass: forges the lowest
        m = sent(m, new String[] {"cnt", "m5 5", "2 4", "yes"});
        page = new String[] {"短剑+3(未绑定)", "短剑+4(未绑定)"};
        forge.showChoices("你想锻造哪个装备", page);
        forge.showChoices("你想锻造哪个装备", page);
        sent(m, new String[] {"cnt", "m5 5", "cnt", "easyshop"});
        forge.stop();
    }

    /** The ring stage's rules: the server's progress texts set its condition, NPC labels give its quest id. */
    private static RingTask stage(RingTask ring, int index) {
        RingTask stage = (RingTask) RingTask.getTasks().elementAt(index);
        RingTask.setNext(ring, stage);
        return stage;
    }

    @Test
    public void h_ringProgressTextsSetTheCondition() {
        RingTask ring = new RingTask();
        RingTask stage = stage(ring, 1); // 红2: item 红晶之角, separator 个
        stage.conditionMet = true;
        ring.showText("红晶的试练二：需要3个红晶之角，现有1个");
        assertFalse(stage.conditionMet);
        ring.showText("红晶的试练二 红晶之角 任务条件已满足");
        assertTrue(stage.conditionMet);
        ring.showText("其他任务：需要3个红晶之角，现有0个");
        ring.showText("需要3块蝎肉，现有0块");
        assertTrue("other tasks and other items leave it", stage.conditionMet);
        ring.showText("需要击败5个，已击败2个");
        assertFalse(stage.conditionMet);
        ring.showText("需要击败5个，已击败5个");
        assertTrue(stage.conditionMet);
        ring.showServerMessage("领取跑环任务红晶的试练二");
        assertFalse("a new ring is unmet", stage.conditionMet);
    }

    @Test
    public void i_ringLabelsGiveTheQuestNpc() throws Exception {
        RingTask ring = new RingTask();
        RingTask stage = stage(ring, 8); // 黄3 天空的圣域
        ring.showLabel(1000, "[~q1]神之恩惠[~q11]天空的圣域");
        assertEquals("q11", stage.npcId);
        assertTrue(stage.q11Pending);
        ring.showLabel(7, "h");
        assertEquals(7, stage.npcNumber);
        ring.showExperience(10, 0);
        assertFalse("gains end the q11 fight", stage.q11Pending);
        ring.setMap("黄色水晶", "黄晶区三");
        assertNull("a new map forgets the npc", stage.npcId);
        assertEquals("黄晶区三", stage.mapName);
        // running: the "h" label of a q11 quest, condition unmet, fights that npc at the next page
        stage.conditionMet = true;
        ring.start();
        ring.showLabel(1000, "[~q11]天空的圣域");
        ring.onReady();
        stage.conditionMet = false;
        int m = mark();
        ring.showLabel(8, "h");
        ring.onReady();
        sent(m, new String[] {"npc 8 h"});
        ring.stop();
    }
}
