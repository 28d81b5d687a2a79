package unnamed;

import cn.jalvotia.robber.Robber;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The main screen: the log view and the menu (login, task control, settings, teleports, map moves,
 * quick commands, chat, quit). A TaskGroup entry swaps the soft-key menu for its entries; any other
 * entry brings the top menu back. It is also "the view" among the connection's listeners: it shows
 * the server's texts in the log view and marks the login done on <log_suc>.
 */
public final class MainMenuScreen extends TitledForm implements CommandListener, GameClientCallback {
    private final Robber robber;
    private final ChatLogView log = new ChatLogView();
    private final MenuItem[] menu;
    /** A re-login is scheduled after a drop; 登录/注销 cancels it. */
    private boolean switchPending = false;
    private OptionsPanel options;

    public MainMenuScreen(Robber robber) {
        super("Robber");
        this.robber = robber;
        setLayout(new BorderLayout());
        addItemAt("Center", log);
        log.setScreen(this);
        menu = new MenuItem[] {
            new LoginLogoutAction(this, "登录/注销"),
            new StartStopAction(this, "开始/停止"),
            new PauseResumeAction(this, "暂停/继续"),
            new OptionsAction(this, "设置"),
            new TaskGroup("传送", new MenuItem[] {
                new TeleportLevel5001Action(this, "传送5001"),
                new TeleportLevel6001Action(this, "传送6001"),
                new TeleportLevel8001Action(this, "传送8001"),
                new TeleportLevel12001Action(this, "传送12001"),
                back() }),
            new TaskGroup("地图", new MenuItem[] {
                new MapMoveHjjd301Action(this, "海军基地301"),
                new MapMoveHjjd304Action(this, "海军基地304"),
                new MapMoveHjjd553Action(this, "海军基地553"),
                new MapMoveHjjd555Action(this, "海军基地555(答题)"),
                new MapMoveHjjd800Action(this, "海军基地800"),
                new MapMoveHjjd805Action(this, "海军基地805"),
                new MapMoveBlue321Action(this, "食神岛321"),
                new MapMoveBlue500Action(this, "食神岛500"),
                new MapMoveFcz556Action(this, "风车镇556"),
                new MapMoveFbc105Action(this, "珍宝暗礁105(爱斯爱模)"),
                new MapMoveFbc108Action(this, "珍宝暗礁108(巴基船长)"),
                new MapMoveXrzd614Action(this, "仙人掌岛614(会长真身)"),
                new MiniMapMoveGyd304Action(this, "蝙蝠岛304(蝙蝠王)"),
                new MapMoveJsh128Action(this, "jsh128(巨花峡谷)"),
                new MapMovePpd135Action(this, "ppd135(泡泡王)"),
                new MapMoveMigong300Action(this, "地下迷宫300"),
                new MapMoveSky900Action(this, "天空之城900"),
                new MapMoveEmc110Action(this, "emc110"),
                new MapMoveFb100555Action(this, "fb100 555"),
                new MapMoveHjzd120Action(this, "hjzd120"),
                new MapMoveYwd121Action(this, "ywd121"),
                back() }),
            new TaskGroup("指令", new MenuItem[] {
                new ShowInfoAction(this, "查看信息"),
                new M5Action(this, "辅助物品"),
                new KsbxAction(this, "开宝箱"),
                new PetCommandAction(this, "副官指令"),
                new SkillAction(this, "技能"),
                new PromptAction(this, "提示"),
                new Feed3Action(this, "喂养3"),
                new Feed9Action(this, "喂养9"),
                back() }),
            new TaskGroup("聊天", new MenuItem[] {
                new ChatMenuItem(this, "线服聊天"),
                new BroadcastButton(this, "本线广播"),
                new BroadcastItem(this, "广播"),
                new NearbyChatMenuItem(this, "附近聊天"),
                new PetChatMenuItem(this, "副官聊天"),
                back() }),
            new ClearScreenAction(this, "清屏"),
            new QuitAction(this, "退出") };
        showMenu(menu);
        setListener(this);
        // built with the main screen: its 任务 choice selects the first task, so TaskManager has one
        options = new OptionsPanel(this);
    }

    private MenuItem back() {
        return new CallbackAction(this, "返回", this);
    }

    private void showMenu(MenuItem[] items) {
        clearCommands();
        for (int i = 0; i < items.length; i++) addCommand(items[i]);
    }

    public final void onCommand(ClickEvent event) {
        MenuItem command = event.getCommand();
        showMenu(command instanceof TaskGroup ? ((TaskGroup) command).getChildren() : menu);
    }

    public static Robber getRobber(MainMenuScreen screen) {
        return screen.robber;
    }

    /** Sends one line to the server, only while logged in. */
    public static void sendCommand(MainMenuScreen screen, String line) {
        if (Robber.loginState == 1) screen.robber.getSession().sendLine(line);
    }

    public static boolean isSwitchPending(MainMenuScreen screen) {
        return screen.switchPending;
    }

    /** Sets the re-login flag to the given value. */
    public static void setSwitchPending(MainMenuScreen screen, boolean value) {
        screen.switchPending = value;
    }

    /** Empties the log view (清屏). */
    final void clear() {
        log.reset();
    }

    public final ChatView getLog() {
        return log;
    }

    /** Opens the options screen. */
    public final void openDataPanel() {
        options.onShow();
    }

    /** After a logout or a drop: the top menu again. */
    public final void onLogout() {
        showMenu(menu);
    }

    public final void onLoginSuccess() {
        Robber.loginState = 1;
    }

    public final void showText(String line) {
        robber.showInfo(line);
    }

    public final void showWarning(String msg) {
        robber.showInfo(msg);
    }

    public final void showServerMessage(String msg) {
        robber.showInfo(msg);
    }

    public final void showHint(String info) {
        robber.showInfo(info);
    }

    public final void handleEvent(GameEvent event) {
        if (event instanceof MessageEvent) {
            robber.showInfo(((MessageEvent) event).getTitle() + "：" + ((MessageEvent) event).getBody());
        }
    }

    public final void setMode(int mode) { }
    public final void resetView() { }
    public final void showOptions(String[] items) { }

    /** The map's title after a move. */
    public final void showNotice(String text) {
        robber.showInfo("地图：" + text);
    }

    /** A server menu, e.g. the answer to 辅助物品. */
    public final void showChoices(String title, String[] choices) {
        showJoined(title + "：", choices, " | ");
    }

    /** Experience gained (the player's and the deputy's). */
    public final void showExperience(int exp, int petExp) {
        robber.showInfo("获得经验 " + exp + "，副官经验 " + petExp);
    }

    /** Items gained. */
    public final void setItemList(Vector items) {
        if (items.isEmpty()) return;
        Object[] names = new Object[items.size()];
        items.copyInto(names);
        showJoined("获得物品：", names, "，");
    }

    /** One line in the log view: the head, then the items joined by sep. */
    private void showJoined(String head, Object[] items, String sep) {
        StringBuffer line = new StringBuffer(head);
        for (int i = 0; i < items.length; i++) line.append(i == 0 ? "" : sep).append(items[i]);
        robber.showInfo(line.toString());
    }

    /** Silver gained. */
    public final void showSilver(int silver) {
        robber.showInfo("获得银币 " + silver);
    }

    public final void hideAll() { }
    public final void showPanel(BattleState data) { }
    public final void showValue(String title, int idx) { }
    public final void showStatus(String color) { }
    public final void showTip(String tip) { }
    public final void refreshView() { }
    public final void onReady() { }
    public final void closeAll() { }
    public final void showLabel(int index, String value) { }
    public final void setTable(Hashtable table) { }
    public final void updateList(Vector values, Boolean visible, boolean prevEnabled) { }
}
