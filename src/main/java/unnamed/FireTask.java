/*
 * Drives a torch-lighting routine across a fixed list of map locations, built on PathWalker.
 * onSelect takes each location, skips one already recorded and otherwise sends the command that
 * opens the item menu. showChoices then picks the torch entry and answers with a lighting or
 * refuelling option, depending on fuelReady. Replies seen in showText and showServerMessage record
 * the location and move on with advance(), or flip fuelReady and reopen the menu. usedItems
 * remembers finished locations until stop clears them.
 */
package unnamed;

import cn.jalvotia.robber.LabeledRow;

import java.util.Vector;

public final class FireTask extends PathWalker {

    /**
     * Code and display-name pairs shared by all instances; they fill the starting-location chooser
     * in addMenu.
     */
    private static Vector maps = new Vector();

    static {
        maps.addElement(new NamedToken("fcz", "风车镇"));
        maps.addElement(new NamedToken("hjjd", "海军基地"));
        maps.addElement(new NamedToken("jzz", "橘子岛"));
        maps.addElement(new NamedToken("gzc", "果汁村"));
        maps.addElement(new NamedToken("lkd", "洛克镇"));
        maps.addElement(new NamedToken("blue", "食神岛"));
        maps.addElement(new NamedToken("hsct", "海上餐厅"));
        maps.addElement(new NamedToken("gyd", "蝙蝠岛"));
        maps.addElement(new NamedToken("xhy", "小花园"));
        maps.addElement(new NamedToken("xrzd", "仙人掌岛"));
        maps.addElement(new NamedToken("xyd", "星月岛"));
        maps.addElement(new NamedToken("fbc", "珍宝暗礁"));
        maps.addElement(new NamedToken("sea", "海域"));
        maps.addElement(new NamedToken("cgg", "冬之岛"));
        maps.addElement(new NamedToken("htdl", "鲸鱼岛"));
        maps.addElement(new NamedToken("kky", "鱼人领域"));
        maps.addElement(new NamedToken("migong", "地下迷宫"));
        maps.addElement(new NamedToken("sky", "天空之城"));
    }

    private String currentItem = null;
    private Vector usedItems = new Vector();
    /**
     * Starts true so the first torch prompt lights. It is cleared when the torch reports no fuel,
     * and set again once refuelling or discarding the torch is reported.
     */
    private boolean fuelReady = true;

    public FireTask() {
        super.index = 56;
    }
public final void resume() {
        super.resume();
        startLoading();
    }

    public final void start() {
        super.start();
        startLoading();
    }

    public final void stop() {
        super.stop();
        usedItems.removeAllElements();
    }

    protected final void onSelect(String s) {
        currentItem = s;
        // A location already recorded is skipped straight to the next one. Otherwise it is
        // recorded before the menu command is sent.
        if(s != null && usedItems.contains(s)) { advance(); return; }
        if(currentItem != null && !usedItems.contains(currentItem))
            usedItems.addElement(currentItem);
        robber.getSession().sendLine("m5 2");
    }

    public final void showText(String s) {
        super.showText(s);
        // A message counts as success only if it reports both a successful lighting and the
        // current score.
        if(s != null &&
           (s.indexOf("点火成功") != -1 || s.indexOf("点燃火炬成功") != -1) &&
           (s.indexOf("你目前的圣火积分为") != -1 || s.indexOf("你目前的点火积分为") != -1)) {
            if(currentItem != null && !usedItems.contains(currentItem))
                usedItems.addElement(currentItem);
            robber.getSession().sendLine("cnt");
            advance();
        } else if(s != null && s.indexOf("这只火炬已经没有燃料了") != -1) {
            // Forgetting the location lets it be lit again after refuelling. The one-second wait
            // ends early on interrupt, and then the same commands reopen the menu.
            if(currentItem != null) usedItems.removeElement(currentItem);
            fuelReady = false;
            try{Thread.sleep(1000);}catch(InterruptedException e) {}
            robber.getSession().sendLine("cnt\nm5 2");
        } else if(s != null && s.indexOf("燃料填充完毕") != -1 &&
                  s.indexOf("将火炬的可用次数填充为") != -1) {
            fuelReady = true;
            try{Thread.sleep(1000);}catch(InterruptedException e) {}
            robber.getSession().sendLine("cnt\nm5 2");
        } else if(s != null && s.indexOf("你已经在这里点过火炬了") != -1) {
            // 已经点过了，跳过这个岛。
            if(currentItem != null && !usedItems.contains(currentItem))
                usedItems.addElement(currentItem);
            advance();
        }
    }

    public final void showChoices(String s, String[] as) {
        super.showChoices(s, as);
        if(s != null && s.startsWith("辅助物品")) {
            // Picks the first option naming a torch that is not torch fuel and replies with its
            // 1-based number, e.g. a torch at as[2] with fuelReady gives "3 0". Without fuel,
            // options naming 祥云 get "m\n1" and others get "1".
            for(int i = 0; i < as.length; i++)
                if(as[i].indexOf("火炬") != -1 && as[i].indexOf("火炬燃料") == -1) {
                    robber.getSession().sendLine(new StringBuffer()
                            .append(i + 1).append(" ")
                            .append(fuelReady ? "0" :
                                    as[i].indexOf("祥云") != -1 ? "m\n1" :
                                    "1").toString());
                    return;
                }
            // Reached only when no option matched. Nothing is sent, and the user is told to place
            // the torch on the first page.
            robber.showInfo("没有找到火炬，请将火炬放在辅助物品第一页"); return;
        }
    }
    public final void showServerMessage(String s) {
        super.showServerMessage(s);
        if(s.indexOf("你丢弃了") != -1 &&
           s.indexOf("海贼祥云火炬") != -1) {
            fuelReady = true;
            try{Thread.sleep(1000);}catch(InterruptedException e) {}
            robber.getSession().sendLine("cnt\nm5 2");
        }
    }

    protected final String getTitle() { return "/fire.xml"; }
    public final String toString() { return "火炬任务"; }
    public final void addMenu(ComponentContainer menu) {
        super.addMenu(menu);

        ChoiceGroup modeChoice = new ChoiceGroup(new Object[] { "全图", "选择" });
        modeChoice.addSelectionListener(new ModeSelectListener(this));
        ChoiceGroup startChoice = new ChoiceGroup(maps);
        startChoice.addSelectionListener(new MapSelectListener(this));
        menu.add(LabeledRow.create("模式", modeChoice, 50));
        menu.add(LabeledRow.create("初始", startChoice, 50));
	}

    static Vector getMaps() { return maps; }

}
