package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The ring stage's rules: the server's progress texts set its condition, NPC labels give its quest id. */
public class RingTaskTest {

    private static RingTask stage(RingTask ring, int index) {
        RingTask stage = (RingTask) RingTask.getTasks().elementAt(index);
        RingTask.setNext(ring, stage);
        return stage;
    }

    @Test
    public void progressTextsSetTheCondition() {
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
        ring.playSound("领取跑环任务红晶的试练二");
        assertFalse("a new ring is unmet", stage.conditionMet);
    }

    @Test
    public void labelsGiveTheQuestNpc() {
        RingTask ring = new RingTask();
        RingTask stage = stage(ring, 8); // 黄3 天空的圣域
        ring.showLabel(1000, "[~q1]神之恩惠[~q11]天空的圣域");
        assertEquals("q11", stage.npcId);
        assertTrue(stage.q11Pending);
        ring.showLabel(7, "h");
        assertEquals(7, stage.npcNumber);
        ring.moveTo(10, 0);
        assertFalse("gains end the q11 fight", stage.q11Pending);
        ring.setMap("黄色水晶", "黄晶区三");
        assertNull("a new map forgets the npc", stage.npcId);
        assertEquals("黄晶区三", stage.mapName);
    }
}
