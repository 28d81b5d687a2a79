package unnamed;

import cn.jalvotia.robber.Action;
import cn.jalvotia.robber.LabeledRow;

import java.util.Vector;

/**
 * Drives a multi-stage ring quest. The object built with new RingTask() acts as coordinator, and a
 * stage singleton chosen from the static list serves as subTask. The coordinator turns server
 * events (map changes, texts, labels, experience, panels) into the stage's state: npcId,
 * conditionMet, q11Pending, npcNumber and mapName. On some events it queues one Action, which runs
 * at the next onReady. Stages override the keyword getters to steer this parsing and override
 * advance to send moves and commands, checking RingTask.instance.isActive because they are never
 * started themselves.
 */
public class RingTask extends BaseTask implements Command2 {
    /**
     * Set by every constructor, stage singletons included, so it refers to the RingTask
     * constructed last.
     */
    protected static RingTask instance = null;
    protected String npcId;
    /**
     * On a stage: whether its requirement counts as met, parsed from server text; it starts true
     * and stop or pause set it back to true.
     */
    protected boolean conditionMet;
    private static Vector tasks;
    /**
     * The currently chosen stage; it stays null until addMenu picks the first one or a selection
     * replaces it.
     */
    private RingTask subTask;
    protected int npcNumber;
    /**
     * On a stage, true when the NPC name found in a label is exactly q11; stage advance code then
     * talks to npcNumber with h.
     */
    protected boolean q11Pending;
    /**
     * Holds at most one Action, because enqueue drops new ones while it is non-empty.
     */
    private Vector queue;

    // ring stages in the order they are offered
    static {
        tasks = new Vector();
        tasks.addElement(RingStepOne.getInstance());
        tasks.addElement(RingStepTwo.getInstance());
        tasks.addElement(RedCrystalTask.getInstance());
        tasks.addElement(BloodLandArea.getInstance());
        tasks.addElement(OrangeCrystalTask.getInstance());
        tasks.addElement(OrangeCrystalTask2.getInstance());
        tasks.addElement(RingStepSeven.getInstance());
        tasks.addElement(GoldCrystalQuest.getInstance());
        tasks.addElement(YellowCrystalTask.getInstance());
        tasks.addElement(RingStepTen.getInstance());
        tasks.addElement(GreenCrystalTask.getInstance());
        tasks.addElement(RingStepTwelve.getInstance());
        tasks.addElement(QuestAutoTask.getInstance());
        tasks.addElement(HuntingTask.getInstance());
        tasks.addElement(RingStepFifteen.getInstance());
        tasks.addElement(RingStepSixteen.getInstance());
        tasks.addElement(RingStepSeventeen.getInstance());
        tasks.addElement(BlueCrystalTask.getInstance());
        tasks.addElement(CrystalQuest.getInstance());
        tasks.addElement(RingStepTwenty.getInstance());
        tasks.addElement(SingletonQuest.getInstance());
    }

    public RingTask() {
        this.npcId = null;
        this.conditionMet = true;
        this.subTask = null;
        this.npcNumber = -1;
        this.q11Pending = false;
        this.queue = new Vector();
        instance = this;
    }

    public final void addMenu(ComponentContainer container) {
        super.addMenu(container);
        ChoiceGroup stageChoice = new ChoiceGroup(tasks);
        stageChoice.addSelectionListener(new RingStageSelectListener(this));
        // Picks a default stage so start has something to advance before the user chooses.
        if (tasks.size() > 0)
            this.subTask = (RingTask) tasks.elementAt(0);
        container.add(LabeledRow.create("跑环", stageChoice, 50));
    }

    public final void start() {
        super.start();
        // Starting or resuming the coordinator makes the stage act at once on its current map and
        // condition.
        if (this.subTask != null) {
            this.subTask.advance();
        }
    }

    public final void resume() {
        super.resume();
        if (this.subTask != null) {
            this.subTask.advance();
        }
    }

    public final void setMap(String name, String mapName) {
        super.setMap(name, mapName);

        if (this.subTask != null) {
            // Clearing npcId on every map change means the stage must find its NPC again through
            // showLabel before talking to it.
            this.subTask.npcId = null;
            this.subTask.setMap(name, mapName);
        }
        // One MapChangedCallback at a time, run at the next onReady.
        if (isActive() && this.subTask != null && this.queue.isEmpty())
            enqueue(new MapChangedCallback(this));
    }

    public final void showServerMessage(String text) {
        super.showServerMessage(text);
        if (text == null)
            return;

        // An acceptance message that names the stage's keyword or alternate keyword marks the
        // condition unmet and asks for a refresh.
        if (null != this.subTask && text.indexOf("领取跑环任务") != -1 && (text.indexOf(this.subTask.getKeyword()) != -1 || (this.subTask.getAltKeyword() != null && text.indexOf(this.subTask.getAltKeyword()) != -1))) {
            this.subTask.conditionMet = false;
            requestRefresh();
            return;
        }
    }

    public final void showText(String text) {
        super.showText(text);
        if (text.startsWith("其他任务"))
            return;
        if (this.subTask != null) {
            // Parses counts that follow 需要 and 现有 up to the stage's separator. For the yellow
            // stage (separator 柄), 需要3柄 with 现有1柄 gives 3 and 1, so the condition becomes unmet. A
            // missing separator, such as the default '\000', makes substring throw, and the
            // exception is ignored.
            if ((this.subTask.getRequiredItem() == null || text.indexOf(this.subTask.getRequiredItem()) != -1) && text.indexOf("需要") != -1 && text.indexOf("现有") != -1) {
                try {
                    int needed = Integer.parseInt(text
                            .substring(text.indexOf("需要") + 2, text.indexOf(this.subTask.getSeparator(text), text.indexOf("需要") + 2)));
                    int current = Integer.parseInt(text
                            .substring(text.indexOf("现有") + 2, text.indexOf(this.subTask.getSeparator(text), text.indexOf("现有") + 2)));
                    if (current < needed) {
                        this.subTask.conditionMet = false;
                        requestRefresh();
                    }
                } catch (Exception e) {
                }
            }
            // Kill counts are parsed the same way, after 需要击败 (4 characters) and 已击败 (3
            // characters).
            if ((this.subTask.getRequiredItem() == null || text.indexOf(this.subTask.getRequiredItem()) != -1) && text.indexOf("需要击败") != -1 && text.indexOf("已击败") != -1) {
                try {
                    int needed = Integer.parseInt(text
                            .substring(text.indexOf("需要击败") + 4, text.indexOf(this.subTask.getSeparator(text), text.indexOf("需要击败") + 4)));
                    int current = Integer.parseInt(text
                            .substring(text.indexOf("已击败") + 3, text.indexOf(this.subTask.getSeparator(text), text.indexOf("已击败") + 3)));
                    if (current < needed) {
                        this.subTask.conditionMet = false;
                        requestRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This check needs no required item and always uses 个; it can also mark the condition
            // met, e.g. 需要击败10个 with 已击败10个.
            if (text.indexOf("需要击败") != -1 && text.indexOf("已击败") != -1) {
                try {
                    int needed = Integer.parseInt(text.substring(text.indexOf("需要击败") + 4, text.indexOf('个', text.indexOf("需要击败") + 4)));
                    int current = Integer.parseInt(text.substring(text.indexOf("已击败") + 3, text.indexOf('个', text.indexOf("已击败") + 3)));
                    if (current < needed) {
                        this.subTask.conditionMet = false;
                        requestRefresh();
                    } else {
                        this.subTask.conditionMet = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An explicit 任务条件已满足 that matches the stage's item and a keyword marks the condition
            // met.
            if ((this.subTask.getRequiredItem() == null || text.indexOf(this.subTask.getRequiredItem()) != -1)
                    && (text.indexOf(this.subTask.getKeyword()) != -1 || (this.subTask.getAltKeyword() != null && text.indexOf(this.subTask.getAltKeyword()) != -1))
                    && text.indexOf("任务条件已满足") != -1)
                this.subTask.conditionMet = true;
        }
    }

    public final void showExperience(int x, int y) {
        super.showExperience(x, y);
        if (this.subTask != null) {
            // Once experience arrives, the stage no longer waits on q11, and it is refreshed when
            // the coordinator is on the stage's target map.
            this.subTask.q11Pending = false;
            if (this.subTask.getTargetMap().equals(super.mapName))
                requestRefresh();
        }
    }

    public final void showPanel(BattleState status) {
        super.showPanel(status);
        // Clears only the coordinator's own q11Pending, not the stage's.
        this.q11Pending = false;
    }

    public final void showLabel(int npcNumber, String key) {
        super.showLabel(npcNumber, key);
        // An h label gives the NPC number the stage talks to; if the stage is waiting on q11, a
        // home callback is queued.
        if (("h".equals(key)) && (this.subTask != null)) {
            this.subTask.npcNumber = npcNumber;
            if ((isActive()) && (this.subTask != null) && (this.subTask.q11Pending) && (this.queue.isEmpty())) {
                enqueue(new NpcHomeCallback(this));
            }

            return;
        }

        // Labels are only matched when the stage has at least one keyword.
        if ((this.subTask == null) || ((this.subTask.getKeyword() == null) && (this.subTask.getAltKeyword() == null))) {
            return;
        }
        int index = key.indexOf(this.subTask.getKeyword());
        if ((index == -1) && (this.subTask.getAltKeyword() != null)) {
            index = key.indexOf(this.subTask.getAltKeyword());
        }

        if (index == -1) {
            return;
        }

        // The NPC name is the text between the nearest '[' and ']' before the keyword, e.g.
        // "[~q11]天空的圣域" gives "~q11", and stripping '~' leaves "q11"; an empty "[]" or a ']'
        // before the '[' is rejected.
        int lindex = key.lastIndexOf('[', index);
        int rindex = key.lastIndexOf(']', index);
        if ((lindex == -1) || (rindex <= lindex + 1)) {
            return;
        }

        String name = key.substring(lindex + 1, rindex);
        if (name.charAt(0) == '~')
            name = name.substring(1);
        this.subTask.npcId = name;
        this.subTask.q11Pending = ("q11".equals(name));
        requestRefresh();
    }

    public final void onReady() {
        super.onReady();
        // Runs after BaseTask.onReady has handled its callback and pending actions; like that
        // loop, it removes each action before running it.
        while (!this.queue.isEmpty()) {
            Action task = (Action) this.queue.elementAt(0);
            this.queue.removeElementAt(0);
            task.execute();
        }
    }

    private void enqueue(Action task) {
        if (this.queue.isEmpty())
            this.queue.addElement(task);
    }

    /**
     * Base defaults: with no keywords showLabel ignores labels, and the '\000' separator makes the
     * count parsing in showText fail quietly.
     */
    protected String getKeyword() {
        return null;
    }

    protected String getAltKeyword() {
        return null;
    }

    protected String getRequiredItem() {
        return null;
    }

    protected char getSeparator(String msg) {
        return '\000';
    }

    protected String getTargetMap() {
        return null;
    }

    public String toString() {
        return "天空跑环";
    }

    public final String describe() {
        // E.g. "天空跑环-黄3(56)" when the yellow stage is selected.
        return toString() + (this.subTask != null ? "-" + this.subTask : "");
    }

    protected void advance() {
    }

    private void requestRefresh() {
        // Refreshes only when a stage is chosen and the coordinator is active; the refresh then
        // waits in the queue for onReady.
        if ((this.subTask == null) || (!isActive()))
            return;
        enqueue(new ScreenRefresher(this));
    }

    public final void stop() {
        super.stop();
        if (this.subTask != null) {
            // Resetting the stage's map to "myMap" sends its next advance down the fallback
            // branch, e.g. the yellow stage then moves back to the sky map.
            this.subTask.mapName = "myMap";
            this.subTask.conditionMet = true;
        }
    }

    public final void pause() {
        super.pause();
        if (this.subTask != null) {
            this.subTask.mapName = "myMap";
            this.subTask.conditionMet = true;
        }
    }

    static Vector getTasks() {
        return tasks;
    }

    static RingTask setNext(RingTask t, RingTask nextTask) {
        // Returns the stage just set.
        return t.subTask = nextTask;
    }

    static RingTask getNext(RingTask t) {
        return t.subTask;
    }
}
