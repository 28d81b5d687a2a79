/*
 * Automates a forging loop in a game client: it reacts to dialog, map, text and table callbacks
 * and answers each one with command lines sent through the session. Reaching a map whose name
 * starts with 西码头 opens a shop. The target item is bought by name from the coin list, and broken
 * pieces are sold in bulk. The forge list is scanned page by page for the best-valued slot before
 * a forge gem is spent on it. Flags such as auto, waitingForResult, sentConfirm, pendingSell,
 * evaluating and inCooldown carry state between callbacks, so the order in which the server raises
 * them decides the next step.
 */
package unnamed;

import cn.jalvotia.robber.LabeledRow;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Each overridden show or set callback calls the BaseTask version first. showChoices, setMap and
 * showServerMessage then act only while isActive() holds, but setTable, showValue and showLabel
 * act regardless.
 */
public final class ForgeTask extends BaseTask implements GameClientCallback {
    /**
     * When true, the member trade prompt is answered with sp7 instead of equipType, and the coin
     * list leaves waitingForResult false; the shop-bound paths mostly set it false.
     */
    private boolean auto = true;
    /**
     * Set when a forge round ends, so that setTable follows the sale with a visit to the storage
     * NPC instead of returning to easyshop; it is cleared once used.
     */
    private boolean pendingSell = false;
    private String equipType = "sp1";
    private String targetName = "短剑";
    private int repeatCount = 6;
    private int roundLimit = 3;
    private int defaultRoundLimit = 3;
    private int highRoundLimit = 4;
    private boolean easyShop = true;
    private int gemThreshold = 10;
    /**
     * Static, so it is shared by every ForgeTask. It counts unstarred target items found in the
     * store list and, once it reaches gemThreshold, moves the task into cooldown; stop and leaving
     * cooldown reset it.
     */
    private static int attemptCount = 0;
    /**
     * Stops the member and coin prompts from being handled again while a purchase is outstanding.
     * The purchase message sets it; the forge list, a coin-list page turn and the shop fallback
     * clear it.
     */
    private boolean waitingForResult = false;
    /**
     * Makes the member prompt send its answer only once per visit; the coin list and each sell
     * table clear it.
     */
    private boolean sentConfirm = false;
    private int craftCount = 0;
    /**
     * False during the first pass, which pages through the forge list measuring each page; true
     * during the second pass, which pages back to the best one.
     */
    private boolean evaluating = false;
    /**
     * While true, the weapon list skips shopping and goes to the NPC, and roundLimit holds
     * highRoundLimit.
     */
    private boolean inCooldown = false;
    /**
     * Lowest first-ranked value seen in the current scan; 9 is the largest entry of levelOptions,
     * and the value returns to 9 after each forge.
     */
    private int bestScore = 9;
    private int bestAttempt = 1;
    /**
     * 1-based page number of the forge list being read; bestAttempt holds the page where bestScore
     * was found.
     */
    private int attemptIndex = 1;
    /**
     * showLabel replaces it with the number of the NPC whose label offers both taking and storing;
     * it is 1000 until then.
     */
    private int npcId = 1000;
    private static final Vector levelOptions = new Vector();
    private static final Vector strengthenOptions = new Vector();
    private TreeNode selectedEquip = null;
    private static final Vector equipmentCatalog;

    public final void resume() {
        super.resume();
        this.performNextAction();
    }

    public final void start() {
        super.start();
        // A null mapName sends handleTownDialog to its map-move branch, so a fresh start always
        // begins by moving to hjjd.
        super.mapName = null;
        this.performNextAction();
    }

    public final void stop() {
        super.stop();
        // Reports gems used before craftCount is zeroed below.
        super.robber.showInfo(new StringBuffer().append("当前已用锻造宝石的数量为：").append(this.craftCount).toString());
        attemptCount = 0;
        this.waitingForResult = false;
        this.pendingSell = false;
        this.auto = true;
        this.craftCount = 0;
    }

    public final void pause() {
        super.pause();
        super.robber.showInfo(new StringBuffer().append("当前已用锻造宝石的数量为：").append(this.craftCount).toString());
    }

    /**
     * In the dock town it opens easyshop, or sends m5 1 with auto off; anywhere else it moves to
     * hjjd and waits for setMap to call back here.
     */
    private void handleTownDialog() {
        if (super.mapName != null && super.mapName.startsWith("西码头")) {
            if (this.easyShop) {
                super.robber.getSession().sendLine("easyshop");
                return;
            }
            this.auto = false;
            super.robber.getSession().sendLine("m5 1");
            return;
        }

        super.robber.getSession().sendMapMove("hjjd", 514);
    }

    public final void showChoices(String text, String[] options) {
        super.showChoices(text, options);
        // An inactive task still answers the dialog with cnt so the client is not left inside a
        // menu.
        if (!this.isActive()) {
            super.robber.getSession().sendLine("cnt");
            return;
        }

        if (text.startsWith("武器防具")) {
            // A broken copy of the target wins first; the command uses the 1-based option number,
            // so option index 2 sends "3 m" then "1".
            for (int i = 0; i < options.length; i++) if (options[i].indexOf("已损坏") != -1 && options[i].indexOf(this.targetName) != -1) {
                super.robber.getSession().sendLine(new StringBuffer().append(i + 1).append(" m\n1").toString());
                return;
            }

            if (this.inCooldown) {
                // In cooldown the weapon list is skipped and the storage NPC is opened with
                // argument 0, where setTable would use 1.
                super.robber.getSession().sendLine(new StringBuffer().append("cnt\nnpc ").append(this.npcId).append(" 0").toString());
                return;
            }

            this.auto = false;
            this.waitingForResult = false;
            // No broken target remains, so shopping resumes after a delay with auto off, meaning
            // the member prompt will send equipType.
            this.scheduleTask(new ShopCommand(this), 500L);
            return;
        }

        if (text.startsWith("存什么")) {
            this.handleStoreItems(options);
            return;
        }

        if (text.startsWith("取什么")) {
            this.handleTakeItems(options);
            return;
        }

        if ("您是金会员，请选择交易".equals(text) || "您是银会员，请选择交易".equals(text)) {
            // Either a purchase is pending or the answer was already sent this visit; repeating it
            // would reopen the shop list.
            if (this.waitingForResult || this.sentConfirm) {
                return;
            }

            this.sentConfirm = true;
            sleepQuietly(500L);
            super.robber.getSession().sendLine(this.auto ? "sp7" : this.equipType);
            return;
        }

        if (text.indexOf("你有") != -1 && text.indexOf("银币") != -1 && text.indexOf("金币") != -1) {
            this.sentConfirm = false;
            if (this.waitingForResult) {
                return;
            }

            // With auto off, later coin prompts are ignored until the purchase message or a page
            // turn clears the flag.
            this.waitingForResult = !this.auto;
            this.handleCoinPurchase(options);
            return;
        }

        if (text.startsWith("装备强化")) {
            // The forge gem is picked by its option position; SlotCommand receives the 0-based
            // index.
            for (int i = 0; i < options.length; i++) if (options[i].indexOf("锻造宝石") != -1) {
                this.scheduleTask(new SlotCommand(this, i), 500L);
                return;
            }

            super.robber.showInfo("找不到锻造宝石");
            return;
        }

        if (text.startsWith("你想锻造哪个装备")) {
            // Clearing the flag lets the next shop visit after this forge round proceed.
            this.waitingForResult = false;
            this.craftSelected(options);
        }
    }

    public final void setMap(String prevTitle, String title) {
        super.setMap(prevTitle, title);
        if (!this.isActive()) {
            return;
        }

        this.handleTownDialog();
    }

    /**
     * Takes the target out of storage with action 4; otherwise it follows page links, and with no
     * more pages it closes the dialog and reopens m5 5.
     */
    private void handleTakeItems(String[] options) {
        for (int i = 0; i < options.length; i++) if (options[i].indexOf(this.targetName) != -1) {
            sleepQuietly(200L);
            super.robber.getSession().sendLine(new StringBuffer().append(i + 1).append(" 4").toString());
            return;
        }

        if (hasNextPage(options)) {
            // There is no return inside this loop, so every option containing 下一页 sends its
            // bracketed text; an option like 下一页[x] sends x.
            for (int i = 0; i < options.length; i++) if (options[i].indexOf("下一页") != -1) {
                int start = options[i].indexOf('[');
                int end = options[i].indexOf(']', start + 1);
                sleepQuietly(200L);
                super.robber.getSession().sendLine(options[i].substring(start + 1, end));
            }

        } else {
            super.robber.getSession().sendLine("cnt\nm5 5");
        }
    }

    public final void showServerMessage(String text) {
        super.showServerMessage(text);
        if (!this.isActive()) {
            return;
        }

        if (text.startsWith("你从系统商人那里买下了")) {
            // Marks the purchase as done so repeated coin or member prompts are ignored until the
            // forge list appears.
            this.waitingForResult = true;
        } else if (text.indexOf("你丢弃了") != -1 && text.indexOf(this.targetName) != -1) {
            // The dropped target triggers a move after 500 ms, continuing the loop from the map
            // callback.
            this.scheduleTask(new MapCommand(this), 500L);
        }
    }

    private void handleStoreItems(String[] options) {
        // Options marked ★ are passed over; the first unmarked target is stored and counted toward
        // gemThreshold.
        for (int i = 0; i < options.length; i++) if (options[i].indexOf("★") == -1 && options[i].indexOf(this.targetName) != -1) {
            attemptCount++;
            this.scheduleTask(new ModeCommand(this, i), 200L);
            return;
        }

        // Nothing left to store, so the task turns back to shopping with no sale pending.
        this.auto = false;
        this.pendingSell = false;
        this.scheduleTask(new EasyShopCountAction(this), 500L);
    }

    private void craftSelected(String[] options) {
        // A list with at most one option has nothing to forge; the round ends and the shop is
        // reopened, and a cooldown round is closed first.
        if (options.length <= 1) {
            if (this.inCooldown) {
                this.inCooldown = false;
                this.pendingSell = true;
                this.waitingForResult = false;
                this.roundLimit = this.defaultRoundLimit;
                attemptCount = 0;
                if (this.easyShop) {
                    this.auto = true;
                    super.robber.getSession().sendLine("cnt\neasyshop");
                } else {
                    this.auto = false;
                    super.robber.getSession().sendLine("cnt\nm5 1");
                }
                return;
            }

            super.robber.showInfo("段下一轮");
            this.waitingForResult = false;
            if (this.easyShop) {
                this.auto = true;
                super.robber.getSession().sendLine("cnt\neasyshop");
            } else {
                this.auto = false;
                super.robber.getSession().sendLine("cnt\nm5 1");
            }
            return;
        }

        Vector ranked = new Vector();
        for (int i = 0; i < options.length; i++) {
            int value;
            int parenIndex;
            // The value is the number between '+' and the next '(': an option like 短剑+3(...)
            // scores 3, and one lacking either mark scores 0.
            int plusIndex = options[i].indexOf('+');
            value = 0;
            if (plusIndex != -1 && (parenIndex = options[i].indexOf('(', plusIndex + 1)) != -1) {
                value = Integer.parseInt(options[i].substring(plusIndex + 1, parenIndex));
            }

            // Page-link entries are left out of the ranking, but i still advances, so stored
            // option numbers stay aligned with the dialog.
            if (options[i].indexOf("一页") == -1) {
                ranked.addElement(new IndexedValue(i + 1, value));
            }
        }

        Object[] objects = new Object[ranked.size()];
        ranked.copyInto(objects);
        // ShellSorter orders the array with the task's comparator; the result is copied back into
        // ranked so elementAt(0) is the first after sorting.
        ShellSorter.sort(objects, new ComparableItemComparator(this));
        ranked.removeAllElements();
        for (int i = 0; i < objects.length; i++) {
            ranked.addElement(objects[i]);
        }

        // First pass: each page's first-ranked value competes for bestScore, and r turns the page.
        // After the last page the list is reopened and the second pass begins at page 1.
        if (!this.evaluating) {
            int score = ((IndexedValue) ranked.elementAt(0)).getValue();
            if (score < this.bestScore) {
                this.bestScore = score;
                this.bestAttempt = this.attemptIndex;
            }

            if (hasNextPage(options)) {
                this.attemptIndex++;
                sleepQuietly(350L);
                super.robber.getSession().sendLine("r");
                return;
            }

            this.attemptIndex = 1;
            this.evaluating = true;
            super.robber.getSession().sendLine("cnt\nm5 5");
            return;
        }

        // Second pass: pages are reloaded until attemptIndex reaches bestAttempt. If pages 1 and 2
        // led with 5 and 2, bestAttempt is 2, and one reload lands on page 2.
        if (this.attemptIndex < this.bestAttempt) {
            this.attemptIndex++;
            this.scheduleTask(new ReloadAction(this), 400L);
            return;
        }

        sleepQuietly(400L);
        // The best value is not below roundLimit, so no gem is spent this round. With roundLimit
        // 3, a best of 3 or more leads back to the shop.
        if (this.bestScore >= this.roundLimit) {
            // A cooldown round ends here: roundLimit returns to its default, attemptCount
            // restarts, and the next sale is followed by an NPC visit.
            if (this.inCooldown) {
                this.inCooldown = false;
                this.pendingSell = true;
                this.waitingForResult = false;
                this.roundLimit = this.defaultRoundLimit;
                attemptCount = 0;
                if (this.easyShop) {
                    this.auto = true;
                    super.robber.getSession().sendLine("cnt\neasyshop");
                } else {
                    this.auto = false;
                    super.robber.getSession().sendLine("cnt\nm5 1");
                }
                return;
            }

            // Enough items have been stored, so cooldown starts with the higher limit and no
            // pending sale; otherwise the next sale leads to the NPC.
            if (attemptCount >= this.gemThreshold) {
                this.inCooldown = true;
                this.roundLimit = this.highRoundLimit;
                this.pendingSell = false;
            } else {
                this.pendingSell = true;
            }

            if (this.easyShop) {
                this.auto = true;
                super.robber.getSession().sendLine("cnt\neasyshop");
            } else {
                this.auto = false;
                super.robber.getSession().sendLine("cnt\nm5 1");
            }
            return;
        }

        IndexedValue first = (IndexedValue) ranked.elementAt(0);
        // Forges the first-ranked slot by its 1-based option number and confirms with yes, then
        // resets the scan state for the next round.
        super.robber.getSession().sendLine(new StringBuffer().append(first.getIndex()).append(" 4\nyes").toString());
        this.attemptIndex = 1;
        this.bestScore = 9;
        this.evaluating = false;
        this.bestAttempt = 1;
        this.craftCount++;
    }

    public final void showText(String text) {
        super.showText(text);
        if (!this.isActive()) {
            return;
        }

        // After either forge outcome, n dismisses the message and m5 5 reopens the forge list for
        // a new scan.
        if (text.indexOf("锻造成功！") != -1 || text.indexOf("很遗憾，锻造失败了") != -1) {
            sleepQuietly(200L);
            super.robber.getSession().sendLine("n\nm5 5");
        }

    }

    private void handleCoinPurchase(String[] options) {
        for (int i = 0; i < options.length; i++) if (options[i].indexOf(this.targetName) != -1) {
            // Buys the target with action 3 on its 1-based option number.
            super.robber.getSession().sendLine(new StringBuffer().append(i + 1).append(" 3").toString());
            return;
        }

        if (hasNextPage(options)) {
            // Clearing the flag before r lets the next coin page be handled.
            this.waitingForResult = false;
            sleepQuietly(500L);
            super.robber.getSession().sendLine("r");
        } else {
            super.robber.showInfo(new StringBuffer().append("在类型[").append(this.equipType).append("]找不到目标[").append(this.targetName).append("]").toString());
        }
    }

    /**
     * Builds one sell command for every table entry whose value contains 已损坏. Keys 3 and 7 give
     * "sell 3,-1;7,-1", and no match trims "sell " to "sell".
     */
    public final void setTable(Hashtable table) {
        super.setTable(table);
        this.auto = false;
        String command = "sell ";
        Enumeration enumeration = table.keys();
        while (enumeration.hasMoreElements()) {
            Object o = enumeration.nextElement();
            String value = table.get(o).toString();
            if (value.indexOf("已损坏") != -1) command = new StringBuffer().append(command).append(o).append(",-1;").toString();
        }

        String result = command.substring(0, command.length() - 1);
        this.sentConfirm = false;
        if ("sell".equals(result)) {
            super.robber.showInfo("没有坏装备要卖");
            // A pending sale is followed by a visit to the storage NPC with argument 1; otherwise
            // easyshop reopens.
            if (this.pendingSell) {
                this.pendingSell = false;
                super.robber.getSession().sendLine(new StringBuffer().append("cnt\nnpc ").append(this.npcId).append(" 1").toString());
            } else {
                this.auto = false;
                super.robber.getSession().sendLine("cnt\neasyshop");
            }
        } else {
            if (this.pendingSell) {
                this.pendingSell = false;
                super.robber.getSession().sendLine(new StringBuffer().append(result).append("\nnpc ").append(this.npcId).append(" 1").toString());
            } else {
                this.auto = false;
                super.robber.getSession().sendLine(new StringBuffer().append(result).append("\neasyshop").toString());
            }
        }
    }

    public final void showValue(String key, int value) {
        super.showValue(key, value);
        // Zeroes bestScore, then answers the value prompt with repeatCount, closes it and reopens
        // the forge list after one second.
        this.bestScore = 0;
        super.robber.getSession().sendLine(new StringBuffer().append(this.repeatCount).append("\ncnt").toString());
        sleepQuietly(1000L);
        super.robber.getSession().sendLine("m5 5");
    }

    public final void showLabel(int npcNumber, String label) {
        super.showLabel(npcNumber, label);
        // Only a label offering both 取物品 and 存物品 identifies the storage NPC.
        if (label.indexOf("取物品") != -1 && label.indexOf("存物品") != -1) {
            this.npcId = npcNumber;
        }
    }

    public final void setEquipType(String x) {
        this.equipType = x;
    }

    public final void setTargetName(String x) {
        this.targetName = x;
    }

    public final void setRepeatCount(int x) {
        this.repeatCount = x;
    }

    public final void setRoundLimit(int x) {
        // Values of 1 or less become 2, and 5 stays 5; defaultRoundLimit is updated too, so
        // leaving cooldown restores this value.
        this.roundLimit = x <= 1 ? 2 : x;
        this.defaultRoundLimit = this.roundLimit;
    }

    public final void setGemThreshold(int x) {
        this.gemThreshold = x;
    }

    public final void setEasyShop(boolean x) {
        this.easyShop = x;
    }

    public final void setHighRoundLimit(int x) {
        this.highRoundLimit = x;
    }

    private void performNextAction() {
        if (!this.isActive()) {
            return;
        }

        this.handleTownDialog();
    }

    public final String toString() {
        return "段装任务";
    }

    /**
     * Type, equipment, buy amount, the two level limits, broken-item handling and stock size each
     * get a labelled row, and each choice reports through its own listener.
     */
    public final void addMenu(ComponentContainer container) {
        super.addMenu(container);
        ChoiceGroup equipChoice = new ChoiceGroup();
        ItemList2 typeChoice = new ChoiceGroup(new ItemList(equipmentCatalog));
        typeChoice.addSelectionListener(new LevelSelectListener(this, equipChoice));

        container.add(LabeledRow.create("类型", typeChoice, 50));
        // The equipment list is filled from the type currently selected, and selectedEquip is kept
        // so listeners can read it through the static accessors.
        int index = typeChoice.getSelectedIndex();
        TreeNode node = (TreeNode) equipmentCatalog.elementAt(index);
        this.selectedEquip = node;
        equipChoice.setItems(new ItemList(node.children));
        equipChoice.addSelectionListener(new ItemSelectListener(this));
        equipChoice.setSelectedIndex(0);

        container.add(LabeledRow.create("装备", equipChoice, 50));
        ChoiceGroup amountChoice = new ChoiceGroup(new Object[]{"6", "9", "12", "15", "18"});
        amountChoice.addSelectionListener(new BuyAmountListener(this));
        container.add(LabeledRow.create("买量", amountChoice, 50));

        ChoiceGroup firstLevelChoice = new ChoiceGroup(new ItemList(levelOptions));
        ChoiceGroup secondLevelChoice = new ChoiceGroup(new ItemList(levelOptions));
        // The first-level listener is given the second-level choice so it can act on it when the
        // first changes.
        firstLevelChoice.addSelectionListener(new FirstLevelListener(this, secondLevelChoice));
        container.add(LabeledRow.create("一级", firstLevelChoice, 50));

        secondLevelChoice.addSelectionListener(new TaskSelectListener(this));
        container.add(LabeledRow.create("二级", secondLevelChoice, 50));
        // Index 2 of levelOptions is 3, which matches the default roundLimit. It is set after
        // secondLevelChoice has its listener.
        firstLevelChoice.setSelectedIndex(2);

        ChoiceGroup brokenChoice = new ChoiceGroup(new Object[]{"出售", "丢弃"});
        brokenChoice.addSelectionListener(new StatusToggleListener(this));
        container.add(LabeledRow.create("坏装", brokenChoice, 50));

        ChoiceGroup stockChoice = new ChoiceGroup(new Object[]{"10", "15", "20", "25"});
        stockChoice.addSelectionListener(new DelayStepListener(this));
        container.add(LabeledRow.create("存量", stockChoice, 50));
    }

    /**
     * Static accessors that give the listener and command classes access to private state without
     * an instance method.
     */
    static boolean isPendingSell(ForgeTask instance) {
        return instance.pendingSell;
    }

    static int getNpcId(ForgeTask instance) {
        return instance.npcId;
    }

    static Vector getEquipmentCatalog() {
        return equipmentCatalog;
    }

    static TreeNode getSelectedEquip(ForgeTask instance) {
        return instance.selectedEquip;
    }

    static TreeNode setSelectedEquip(ForgeTask instance, TreeNode node) {
        instance.selectedEquip = node;
        return node;
    }

    static Vector getUpgradeLevels() {
        return levelOptions;
    }

    static Vector getStrengthenOptions() {
        return strengthenOptions;
    }

    static {
        // levelOptions holds 1 through 9 and strengthenOptions holds 2 through 9.
        for (int i = 1; i <= 9; i++) levelOptions.addElement(new Integer(i));
        for (int i = 2; i <= 9; i++) strengthenOptions.addElement(new Integer(i));

        // Each node pairs a shop code, matching the default equipType sp1, with a level band; its
        // entries are the item names shown in the equipment choice.
        equipmentCatalog = new Vector();

        // 20级以下
        TreeNode node1 = new TreeNode("sp1", "20级以下");
        node1.addEntry("短剑");
        node1.addEntry("配剑");
        node1.addEntry("宽刃剑");
        node1.addEntry("双刃剑");
        node1.addEntry("木盾");
        node1.addEntry("皮盾");
        node1.addEntry("圆盾");
        node1.addEntry("加厚背心");
        node1.addEntry("汗衫");
        node1.addEntry("棉服");
        node1.addEntry("礼服衬衫");
        node1.addEntry("加厚短裤");
        node1.addEntry("长裤");
        node1.addEntry("棉裤");
        node1.addEntry("礼服长裤");
        node1.addEntry("布鞋");
        node1.addEntry("轻便鞋");
        node1.addEntry("棉鞋");
        node1.addEntry("礼服长靴");
        node1.addEntry("布头巾");
        node1.addEntry("草帽");
        node1.addEntry("棉布帽");
        node1.addEntry("宽沿帽");
        equipmentCatalog.addElement(node1);

        // 21至40级
        TreeNode node2 = new TreeNode("sp2", "21至40级");
        node2.addEntry("长柄剑");
        node2.addEntry("波纹剑");
        node2.addEntry("蛇形剑");
        node2.addEntry("骑士剑");
        node2.addEntry("塔盾");
        node2.addEntry("步兵盾");
        node2.addEntry("士官之盾");
        node2.addEntry("紧身衬衫");
        node2.addEntry("礼服西装");
        node2.addEntry("长身风衣");
        node2.addEntry("水手服");
        node2.addEntry("皮衣");
        node2.addEntry("紧身长裤");
        node2.addEntry("礼服西裤");
        node2.addEntry("牛仔裤");
        node2.addEntry("水手束裤");
        node2.addEntry("皮裤腿");
        node2.addEntry("紧身长靴");
        node2.addEntry("羊皮靴");
        node2.addEntry("跑鞋");
        node2.addEntry("水手便鞋");
        node2.addEntry("马克靴");
        node2.addEntry("飞行帽");
        node2.addEntry("皮帽");
        node2.addEntry("羊皮头盔");
        node2.addEntry("水手头巾");
        node2.addEntry("战斗帽");
        equipmentCatalog.addElement(node2);

        // 41至60级
        TreeNode node3 = new TreeNode("sp3", "41至60级");
        node3.addEntry("武士刀");
        node3.addEntry("海民之剑");
        node3.addEntry("洛克纹章盾");
        node3.addEntry("海民之盾");
        node3.addEntry("厚皮夹克");
        node3.addEntry("战斗服");
        node3.addEntry("镶钉夹克");
        node3.addEntry("防弹背心");
        node3.addEntry("船长外套");
        node3.addEntry("厚皮护腿");
        node3.addEntry("战斗护腿");
        node3.addEntry("镶钉皮裤");
        node3.addEntry("战斗长裤");
        node3.addEntry("船长束裤");
        node3.addEntry("高筒马靴");
        node3.addEntry("冲锋战靴");
        node3.addEntry("争斗战靴");
        node3.addEntry("冒险者之靴");
        node3.addEntry("军校长靴");
        node3.addEntry("旅行者兜帽");
        node3.addEntry("牛角之盔");
        node3.addEntry("骷髅头盔");
        node3.addEntry("船长帽");
        node3.addEntry("海军的礼帽");
        equipmentCatalog.addElement(node3);

        // 61至80级
        TreeNode node4 = new TreeNode("sp4", "61至80级");
        node4.addEntry("夺魂者");
        node4.addEntry("海贼猎人之剑");
        node4.addEntry("巨兽的头盖骨");
        node4.addEntry("海神之守护");
        node4.addEntry("亡者之墙");
        node4.addEntry("冲锋者外套");
        node4.addEntry("海兽之皮");
        node4.addEntry("海军制服");
        node4.addEntry("前锋外套");
        node4.addEntry("大海贼的制服");
        node4.addEntry("冲锋护腿");
        node4.addEntry("海兽之肋");
        node4.addEntry("海军束裤");
        node4.addEntry("前锋护腿");
        node4.addEntry("大海贼的紧身裤");
        node4.addEntry("血斑战靴");
        node4.addEntry("奇袭战靴");
        node4.addEntry("海军之靴");
        node4.addEntry("前锋之靴");
        node4.addEntry("大海贼之靴");
        node4.addEntry("军校头盔");
        node4.addEntry("血斑头盔");
        node4.addEntry("奇袭头盔");
        node4.addEntry("前锋头盔");
        node4.addEntry("大海贼之帽");
        equipmentCatalog.addElement(node4);

        // 81级以上
        TreeNode node5 = new TreeNode("sp5", "81级以上");
        node5.addEntry("黑曜剑");
        node5.addEntry("月舞剑");
        node5.addEntry("天元剑");
        node5.addEntry("烈焰之盾");
        node5.addEntry("坚固胸甲");
        node5.addEntry("百炼胫甲");
        node5.addEntry("奔雷链甲");
        node5.addEntry("烈焰铠甲");
        node5.addEntry("银翼战甲");
        node5.addEntry("坚固护腿");
        node5.addEntry("百炼护腿");
        node5.addEntry("奔雷护腿");
        node5.addEntry("烈焰护腿");
        node5.addEntry("银翼护腿");
        node5.addEntry("坚固战靴");
        node5.addEntry("百炼战靴");
        node5.addEntry("奔雷战靴");
        node5.addEntry("烈焰战靴");
        node5.addEntry("银翼战靴");
        node5.addEntry("坚固战盔");
        node5.addEntry("百炼战盔");
        node5.addEntry("奔雷战盔");
        node5.addEntry("烈焰战盔");
        node5.addEntry("银翼战盔");
        equipmentCatalog.addElement(node5);
    }
}
