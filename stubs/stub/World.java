/*
 * The stand-in game server's world (NOT the real game's): a small state (the player's map, HP,
 * silver, bag, warehouse, torch, quest rings, the last menu, an open battle) and the answers to the
 * client's commands, worked out from that state, from the program's own map files (/sea.xml,
 * /fire.xml) and from the plain data table DATA at the bottom (maps, doors, NPC labels, monsters,
 * rings, scripted NPC/menu replies). GameServer carries the pages to the client.
 */
package stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class World {
    /** Where the pages of one client go: one page = one batch, sent in one write. */
    public interface Out {
        void page(String page);

        /** Calls back (under the world's lock) after the given time, for the end of a battle. */
        void later(long millis, Runnable r);
    }

    static final long FIGHT_MS = 1500;
    static final int PAGE_SIZE = 8;
    static final char GS = 0x1d, CAN = 0x18;
    static final String[] PAIRS = {"5001", "6001", "8001", "12001", "5002", "6002", "8002", "12002"};

    private final Hashtable titles = new Hashtable();  // map key -> title
    private final Hashtable doors = new Hashtable();   // "key code" -> map key
    private final Hashtable npcs = new Hashtable();    // map key -> Vector of String[]{id, label, unit}
    private final Hashtable mobs = new Hashtable();    // map key -> String[]{unit, drop}
    private final Vector rules = new Vector();         // String[]{map, command, reply}
    private final Hashtable rings = new Hashtable();   // id -> Ring

    private String map = "sky900";
    private String context = "";
    private int hp = 500, silver = 1000, nextCode = 1, battleNo = 0;
    private final Vector bag = new Vector();           // String[]{code, name}
    private final Vector warehouse = new Vector();     // names
    private String[] battle;                           // the enemy unit fields while a battle is open
    private String battleLoot;
    private int enemyHp;
    private String menu = "";                          // the title of the last menu sent
    private Vector menuItems = new Vector();
    private int menuPage, forging = -1, discarding = -1, torchUses = 3, score;
    private String buying;
    private final Hashtable lit = new Hashtable();

    static final class Ring {
        String id, mapPrefix, item;
        int need, count = -1;                          // -1 = not accepted
        boolean loop;
        Vector accept = new Vector(), talk = new Vector(), progress = new Vector(), done = new Vector(),
            reward = new Vector();
    }

    public World() {
        loadMaps("/sea.xml");
        loadMaps("/fire.xml");
        for (int i = 0; i < DATA.length; i++) {
            String line = DATA[i].trim();
            if (line.length() > 0 && !line.startsWith("#"))
                fact(line);
        }
    }

    private void fact(String line) {
        String[] f = split(line, ' ', line.startsWith("ringtext") ? 4 : 99);
        String rest = f.length > 2 ? line.substring(line.indexOf(' ', line.indexOf(' ') + 1) + 1) : "";
        if (f[0].equals("map") || f[0].equals("zone")) {
            titles.put(f[1], rest);
            if (f[0].equals("zone"))
                mobs.put(f[1], new String[] {"晶兽,5,40,300,0", null});
        } else if (f[0].equals("door")) {      // door KEY CODE|CODE.. TARGET
            String[] codes = split(f[2], '|', 99);
            for (int i = 0; i < codes.length; i++)
                doors.put(f[1] + " " + codes[i], f[3]);
        } else if (f[0].equals("link")) {      // link A CODE B: a door and its pair back
            doors.put(f[1] + " " + f[2], f[3]);
            for (int i = 0; i < PAIRS.length; i++)
                if (PAIRS[i].equals(f[2]))
                    doors.put(f[3] + " " + PAIRS[i ^ 1], f[1]);
        } else if (f[0].equals("npc")) {
            String unit = split(f[f.length - 1], ',', 9).length == 5 && f.length > 4 ? f[f.length - 1] : null;
            String label = unit == null ? line.substring(line.indexOf(f[2], 4 + f[1].length()) + f[2].length() + 1)
                : f[3];
            list(npcs, f[1]).addElement(new String[] {f[2], label, unit});
        } else if (f[0].equals("mob")) {
            mobs.put(f[1], new String[] {f[2], f.length > 3 ? f[3] : null});
        } else if (f[0].equals("ring")) {
            Ring r = new Ring();
            r.id = f[1]; r.mapPrefix = f[2]; r.item = f[3];
            r.need = Integer.parseInt(f[4]);
            r.loop = f.length > 5 && f[5].equals("loop");
            rings.put(r.id, r);
        } else if (f[0].equals("ringtext")) {
            Ring r = (Ring) rings.get(f[1]);
            (f[2].equals("accept") ? r.accept : f[2].equals("talk") ? r.talk : f[2].equals("progress")
                ? r.progress : f[2].equals("done") ? r.done : r.reward).addElement(f[3]);
        } else if (f[0].equals("ringrow")) {   // ringrow K HUB KEYWORD ITEM SEP ZONE: a sky ring quest
            String id = "q" + f[1], need = "需要3" + f[5] + f[4] + "，现有";
            fact("ring " + id + " " + f[6] + " " + f[4] + " 3 loop");
            fact("ringtext " + id + " accept <msg>领取跑环任务" + f[3]);
            fact("ringtext " + id + " accept <pmg>" + f[3] + "：" + need + "0" + f[5]);
            fact("ringtext " + id + " talk <pmg>" + f[3] + "：" + need + "%n" + f[5]);
            fact("ringtext " + id + " progress <pmg>" + f[3] + "：" + need + "%n" + f[5]);
            fact("ringtext " + id + " done <pmg>" + f[3] + " " + f[4] + " 任务条件已满足");
            fact("ringtext " + id + " reward <pmg>你得到了1000经验");
            fact("on " + f[2] + " npc 1000 " + id + " / 1 => @ring " + id);
            String[] hub = npc(f[2], "1000");
            if (hub == null)
                list(npcs, f[2]).addElement(hub = new String[] {"1000", "", null});
            hub[1] += "[~" + id + "]" + f[3];
        } else if (f[0].equals("on")) {
            int arrow = line.indexOf(" => ");
            rules.addElement(new String[] {f[1], line.substring(4 + f[1].length(), arrow), line.substring(arrow + 4)});
        }
    }

    /** The program's map files: <group name=A> <map id=I name=T> <door code=C next=J>. */
    private void loadMaps(String resource) {
        InputStream in = World.class.getResourceAsStream(resource);
        if (in == null)
            return;
        String xml;
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int c; (c = in.read()) != -1;)
                b.write(c);
            in.close();
            xml = new String(b.toByteArray(), "UTF-8");
        } catch (IOException e) {
            return;
        }
        String group = "", key = "";
        for (int i = xml.indexOf('<'); i >= 0; i = xml.indexOf('<', i + 1)) {
            String tag = xml.substring(i + 1, xml.indexOf('>', i));
            if (tag.startsWith("group "))
                group = attr(tag, "name");
            else if (tag.startsWith("map ")) {
                key = group + attr(tag, "id");
                titles.put(key, attr(tag, "name"));
            } else if (tag.startsWith("door ") && !attr(tag, "next").equals("-1"))
                doors.put(key + " " + attr(tag, "code"), group + attr(tag, "next"));
        }
    }

    private static String attr(String tag, String name) {
        int i = tag.indexOf(name + "=\"") + name.length() + 2;
        return tag.substring(i, tag.indexOf('"', i));
    }

    public synchronized String mapTitle() {
        return (String) titles.get(map);
    }

    /** The first page after a login: the login answer and the current map. */
    public synchronized String loginPage(String cid) {
        return (cid == null ? "" : "<cid>" + cid + "\n") + "<log_suc>\n" + mapPage();
    }

    public String noticePage() {
        return "<pmg(i)(c:[~ok]确定|)>公告：欢迎来到测试服（本地替身服务器）\n";
    }

    /** Answers one line the client sent. */
    public synchronized void handle(String line, Out out) {
        line = line.trim();
        if (line.length() == 0)
            return;
        String ctx = context;
        context = line;
        StringBuffer page = new StringBuffer();
        Vector after = new Vector();
        if (battle != null && isFightAction(line)) {
            fightRound(line, out);
            return;
        }
        if (matchRule(0, ctx, line, page, after) || stateful(line, page) || matchRule(1, ctx, line, page, after)) {
            // answered
        } else if (line.startsWith("t l ")) {
            String to = (String) doors.get(map + " " + line.substring(4).trim());
            if (to == null)
                page.append("<msg>这里没有这个传送门\n");
            else
                after.addElement(to);
        } else if (line.startsWith("map move ")) {
            String[] f = split(line.substring(9).trim(), ' ', 2);
            String to = f.length > 1 ? f[0] + f[1].trim() : "";
            if (titles.get(to) == null)
                page.append("<msg>无法到达该地图\n");
            else
                after.addElement(to);
        } else if (line.equals("kill")) {
            String[] mob = (String[]) mobs.get(map);
            if (battle != null)
                return;
            if (mob == null)
                page.append("<msg>这里没有可以战斗的怪物\n");
            else
                startBattle(split(mob[0], ',', 5), mob[1], out);
        } else if (line.startsWith("npc ") && line.endsWith(" h")) {
            String[] npc = npc(map, line.substring(4, line.length() - 2).trim());
            if (npc != null && npc[2] != null && battle == null)
                startBattle(split(npc[2], ',', 5), null, out);
        } else if (line.startsWith("sell ")) {
            sell(line.substring(5), page);
        } else if (line.equals("sinfo")) {
            page.append("<pmg>角色状态：生命").append(hp).append("/500，银币").append(silver).append("，背包")
                .append(bag.size()).append("件，所在地图").append(mapTitle()).append('\n');
        }
        if (page.length() > 0) {
            int m = page.toString().indexOf("<menu");
            if (m >= 0) {
                String v = page.substring(page.toString().indexOf('>', m) + 1, page.toString().indexOf('\n', m));
                String[] items = split(v, '|', 999);
                menu = items[0];
                menuItems = new Vector();
                for (int i = 1; i < items.length; i++)
                    menuItems.addElement(items[i]);
            }
            out.page(page.toString());
        }
        for (int i = 0; i < after.size(); i++) {
            map = (String) after.elementAt(i);
            out.page(mapPage());
        }
    }

    /** Answers that follow the bag, the warehouse, the torch and the last menu. */
    private boolean stateful(String line, StringBuffer page) {
        String[] w = split(line, ' ', 2);
        int n = number(w[0]);
        if (buying != null && n > 0 && w.length == 1) {
            for (int i = 0; i < n; i++)
                give(buying + "+0");
            page.append("<msg>你从系统商人那里买下了").append(n).append("个").append(buying).append('\n');
            buying = null;
        } else if (discarding >= 0 && line.equals("1")) {
            String[] it = (String[]) bag.elementAt(discarding);
            bag.removeElementAt(discarding);
            discarding = -1;
            page.append("<msg>你丢弃了").append(it[1]).append('\n');
        } else if (line.equals("m5 2")) {
            page.append("<menu>辅助物品|海贼火炬(剩余").append(torchUses).append("次)|火炬燃料\n");
        } else if (line.equals("m5 5") || line.equals("m5 1")) {
            listMenu(page, line.equals("m5 5") ? "你想锻造哪个装备" : "武器防具", bag, 0);
        } else if (line.equals("sp7") || line.equals("sp9")) {
            page.append("<sell(x:sell)>出售装备");
            for (int i = 0; i < bag.size(); i++) {
                String[] it = (String[]) bag.elementAt(i);
                page.append("|[").append(it[0]).append(']').append(it[1]);
            }
            page.append('\n');
        } else if (line.equals("r")) {
            Vector src = menu.equals("取什么") ? warehouse : bag;
            if (!isListMenu() || (menuPage + 1) * PAGE_SIZE >= src.size())
                return true;
            listMenu(page, menu, src, menuPage + 1);
        } else if (line.startsWith("npc ") && (line.endsWith(" 1") || line.endsWith(" 0"))
                && npc(map, line.substring(4, line.length() - 2)) != null
                && npc(map, line.substring(4, line.length() - 2))[1].indexOf("存物品") >= 0) {
            listMenu(page, line.endsWith(" 1") ? "存什么" : "取什么", line.endsWith(" 1") ? bag : warehouse, 0);
        } else if (n > 0 && w.length == 2) {
            int idx = menuPage * PAGE_SIZE + n - 1;
            String act = w[1];
            if (menu.equals("辅助物品") && n == 1 && act.equals("0")) {
                if (lit.get(map) != null)
                    page.append("<pmg>你已经在这里点过火炬了\n");
                else if (torchUses == 0)
                    page.append("<pmg>这只火炬已经没有燃料了\n");
                else {
                    torchUses--;
                    lit.put(map, map);
                    page.append("<pmg>点燃火炬成功，你目前的点火积分为").append(++score).append('\n');
                }
            } else if (menu.equals("辅助物品") && n == 1 && act.equals("1")) {
                torchUses = 3;
                page.append("<pmg>燃料填充完毕，将火炬的可用次数填充为3\n");
            } else if (menu.equals("你想锻造哪个装备") && act.equals("4") && idx < bag.size()) {
                forging = idx;
                page.append("<menu>装备强化|锻造宝石|幸运石\n");
            } else if (menu.equals("装备强化") && act.equals("0") && forging >= 0 && forging < bag.size()) {
                String[] it = (String[]) bag.elementAt(forging);
                int plus = it[1].lastIndexOf('+');
                it[1] = it[1].substring(0, plus + 1) + (number(it[1].substring(plus + 1)) + 1);
                forging = -1;
                page.append("<pmg>锻造成功！\n");
            } else if (menu.equals("存什么") && act.equals("2") && idx < bag.size()) {
                warehouse.addElement(((String[]) bag.elementAt(idx))[1]);
                bag.removeElementAt(idx);
                listMenu(page, menu, bag, 0);
            } else if (menu.equals("取什么") && act.equals("4") && idx < warehouse.size()) {
                give((String) warehouse.elementAt(idx));
                warehouse.removeElementAt(idx);
                listMenu(page, menu, warehouse, 0);
            } else if (menu.indexOf("银币") >= 0 && act.equals("3") && n <= menuItems.size()) {
                buying = split((String) menuItems.elementAt(n - 1), ' ', 2)[0];
                page.append("<input>请输入购买数量\n");
            } else if (menu.equals("武器防具") && act.equals("m") && idx < bag.size()) {
                discarding = idx;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean isListMenu() {
        return menu.equals("你想锻造哪个装备") || menu.equals("武器防具") || menu.equals("存什么") || menu.equals("取什么");
    }

    /** A menu over the bag or the warehouse, PAGE_SIZE entries a page. */
    private void listMenu(StringBuffer page, String title, Vector src, int pageNo) {
        page.append("<menu>").append(title);
        for (int i = pageNo * PAGE_SIZE; i < src.size() && i < (pageNo + 1) * PAGE_SIZE; i++) {
            Object o = src.elementAt(i);
            String name = o instanceof String ? (String) o : ((String[]) o)[1];
            page.append('|').append(name).append(name.indexOf('+') >= 0 ? "(未绑定)" : "");
        }
        if (src.isEmpty())
            page.append("|返回");
        page.append('\n');
        menuPage = pageNo;
    }

    private boolean matchRule(int pass, String ctx, String line, StringBuffer page, Vector after) {
        for (int i = 0; i < rules.size(); i++) {
            String[] rule = (String[]) rules.elementAt(i);
            if (!rule[0].equals("*") && !rule[0].equals(map))
                continue;
            String cmd = rule[1], rest = null;
            int slash = cmd.indexOf(" / ");
            if (pass == 0) {       // "A / B": line B right after A
                String c = cmd.substring(0, Math.max(slash, 0));
                if (slash < 0 || !(c.endsWith("*") ? ctx.startsWith(c.substring(0, c.length() - 1)) : c.equals(ctx)))
                    continue;
                cmd = cmd.substring(slash + 3);
            } else if (slash >= 0) {
                continue;
            }
            String[] alts = split(cmd, '|', 99);
            for (int a = 0; a < alts.length && rest == null; a++) {
                if (alts[a].endsWith("*") && line.startsWith(alts[a].substring(0, alts[a].length() - 1)))
                    rest = line.substring(alts[a].length() - 1);
                else if (alts[a].equals(line))
                    rest = "";
            }
            if (rest != null) {
                reply(rule[2], rest, page, after);
                return true;
            }
        }
        return false;
    }

    /** A scripted reply: lines joined by " ;; ", with effects "@go KEY", "@ctx NAME", "@ring ID", "@give ITEM". */
    private void reply(String text, String rest, StringBuffer page, Vector after) {
        String[] parts = splitWord(text, " ;; ");
        for (int i = 0; i < parts.length; i++) {
            String p = replace(replace(parts[i].trim(), "%silver", String.valueOf(silver)), "%s", rest);
            if (p.startsWith("@go "))
                after.addElement(p.substring(4));
            else if (p.startsWith("@ctx "))
                context = p.substring(5);
            else if (p.startsWith("@give "))
                give(p.substring(6));
            else if (p.startsWith("@ring "))
                talkToRing((Ring) rings.get(p.substring(6)), page);
            else
                page.append(p).append('\n');
        }
    }

    /** Not taken: take it. Complete: the reward (and, for a loop, take it again). Else the talk lines. */
    private void talkToRing(Ring r, StringBuffer page) {
        if (r.count >= r.need) {
            lines(page, r.reward, r);
            r.count = -1;
            if (!r.loop)
                return;
        }
        if (r.count >= 0 && !r.talk.isEmpty()) {
            lines(page, r.talk, r);
            return;
        }
        if (r.count < 0)
            r.count = 0;
        lines(page, r.accept, r);
    }

    private static void lines(StringBuffer page, Vector v, Ring r) {
        for (int i = 0; i < v.size(); i++)
            page.append(replace(replace((String) v.elementAt(i), "%n", String.valueOf(r.count)), "%N",
                    String.valueOf(r.need))).append('\n');
    }

    private void startBattle(String[] enemy, String drop, Out out) {
        battle = enemy;
        battleLoot = drop;
        enemyHp = Integer.parseInt(enemy[3].trim());
        final int no = ++battleNo;
        out.page("<r>combat\n"
            + "<r>person 001 测试,1,30," + hp + ",200\n"
            + "<r>person 002 *宝宝,10001,28,300,90\n"
            + "<r>person 101 " + enemy[0] + "," + enemy[1] + "," + enemy[2] + "," + enemyHp + ",0\n"
            + "<r>skill|[0]普通攻击" + CAN + "1|[1]火球" + CAN + "1|[2]治疗" + CAN + "0\n"
            + "<r>pets|[0]撕咬" + CAN + "1|[1]守护" + CAN + "3\n"
            + "<r>auto 1\n");
        final Out o = out;
        out.later(FIGHT_MS, new Runnable() {
            public void run() {
                if (battle != null && battleNo == no)
                    endBattle(o);
            }
        });
    }

    private static boolean isFightAction(String line) {
        return line.startsWith("heal") || line.length() > 1 && (line.charAt(0) == 's' || line.charAt(0) == 'p')
            && Character.isDigit(line.charAt(1));
    }

    /**
     * One answer: a skill ("sN T") or the deputy's ("pN T") hits the enemy, "heal [silver]" heals.
     * The player's answer ends the round: the enemy strikes back and the round's page follows.
     */
    private void fightRound(String line, Out out) {
        if (line.startsWith("heal")) {
            hp = 500;
            if (line.indexOf("silver") >= 0)
                silver -= 10;
        } else {
            enemyHp -= line.charAt(0) == 's' ? 300 : 150;
        }
        if (enemyHp <= 0) {
            endBattle(out);
        } else if (line.charAt(0) != 'p') {
            hp = Math.max(1, hp - 40);
            out.page("<r>act " + line + "\n<r>lm 1," + hp + ",200\n<r>lm 101," + enemyHp + ",0\n<r>auto 1\n");
        }
    }

    /** The end of a battle: the gains (and ring progress), then the map again. */
    void endBattle(Out out) {
        String[] enemy = battle;
        battle = null;
        StringBuffer page = new StringBuffer("<r>endfight\n");
        StringBuffer items = new StringBuffer();
        if (battleLoot != null) {
            give(battleLoot);
            items.append(',').append(battleLoot);
        }
        StringBuffer texts = new StringBuffer();
        String title = mapTitle();
        for (Enumeration e = rings.elements(); e.hasMoreElements();) {
            Ring r = (Ring) e.nextElement();
            if (r.count < 0 || r.count >= r.need || title == null || !title.startsWith(r.mapPrefix))
                continue;
            r.count++;
            if (!r.item.equals("-")) {
                give(r.item);
                items.append(',').append(r.item);
            }
            lines(texts, r.count >= r.need ? r.done : r.progress, r);
        }
        int exp = 10 * Integer.parseInt(enemy[2].trim());
        silver += 5;
        page.append("<pmg>你得到了").append(exp).append("经验").append(items).append('\n')
            .append("<pmg>你的副官得到了").append(exp / 2).append("经验\n")
            .append("<pmg>你得到了5个银币\n").append(texts);
        out.page(page.toString());
        out.page(mapPage());
    }

    private void give(String item) {
        bag.addElement(new String[] {String.valueOf(nextCode++), item});
    }

    /** "sell 3,-1;7,-1": each sold item gives 10 silver. */
    private void sell(String list, StringBuffer page) {
        String[] entries = split(list, ';', 999);
        int sold = 0;
        for (int i = 0; i < entries.length; i++) {
            String code = split(entries[i], ',', 2)[0].trim();
            for (int j = 0; j < bag.size(); j++) {
                if (((String[]) bag.elementAt(j))[0].equals(code)) {
                    bag.removeElementAt(j);
                    sold++;
                    break;
                }
            }
        }
        silver += 10 * sold;
        page.append("<pmg>你卖出了").append(sold).append("件物品，一共是").append(10 * sold).append("银\n");
    }

    private String[] npc(String key, String id) {
        Vector v = (Vector) npcs.get(key);
        for (int i = 0; v != null && i < v.size(); i++) {
            String[] n = (String[]) v.elementAt(i);
            if (n[0].equals(id))
                return n;
        }
        return null;
    }

    /** The map's title, then one "<r>npc ID:LABEL" line per NPC. */
    private String mapPage() {
        StringBuffer b = new StringBuffer("<title>").append(mapTitle()).append('\n');
        Vector v = (Vector) npcs.get(map);
        for (int i = 0; v != null && i < v.size(); i++) {
            String[] n = (String[]) v.elementAt(i);
            b.append("<r>npc ").append(n[0]).append(':').append(n[1]).append('\n');
        }
        return b.toString();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Vector list(Hashtable h, String key) {
        Vector v = (Vector) h.get(key);
        if (v == null)
            h.put(key, v = new Vector());
        return v;
    }

    static String[] split(String s, char c, int max) {
        Vector v = new Vector();
        int from = 0, i;
        while (v.size() < max - 1 && (i = s.indexOf(c, from)) >= 0) {
            v.addElement(s.substring(from, i));
            from = i + 1;
            while (c == ' ' && from < s.length() && s.charAt(from) == ' ')
                from++;
        }
        v.addElement(s.substring(from));
        String[] a = new String[v.size()];
        v.copyInto(a);
        return a;
    }

    private static String[] splitWord(String s, String sep) {
        Vector v = new Vector();
        int from = 0, i;
        while ((i = s.indexOf(sep, from)) >= 0) {
            v.addElement(s.substring(from, i));
            from = i + sep.length();
        }
        v.addElement(s.substring(from));
        String[] a = new String[v.size()];
        v.copyInto(a);
        return a;
    }

    private static String replace(String s, String a, String b) {
        int i = s.indexOf(a);
        return i < 0 ? s : s.substring(0, i) + b + replace(s.substring(i + a.length()), a, b);
    }

    /*
     * The world, one fact a line (the maps of /sea.xml and /fire.xml are read first):
     *   map KEY TITLE                  `map move AREA N` reaches KEY = AREA+N (door-only maps take any key)
     *   zone KEY TITLE                 a map with a monster (晶兽)
     *   door KEY CODE TARGET           `t l CODE` on KEY leads to TARGET (CODE may be "a|b")
     *   link KEY CODE TARGET           the same, and the paired door (5001/6001, 8001/12001, 5002/6002, 8002/12002) back
     *   npc KEY ID LABEL [UNIT]        `<r>npc ID:LABEL` on entering KEY; with a UNIT, `npc ID h` fights it
     *   mob KEY UNIT [DROP]            `kill` on KEY fights UNIT (name,type,level,hp,mp); a win drops DROP
     *   ring ID MAPPREFIX ITEM NEED [loop]   a quest ring: once taken, each battle won on a map whose
     *                                  title starts with MAPPREFIX counts (and gives ITEM unless "-")
     *   ringtext ID accept|talk|progress|done|reward LINE   its lines (%n = count, %N = NEED)
     *   ringrow K HUB KEYWORD ITEM SEP ZONE   a sky ring quest qK at NPC 1000 of HUB (3 ITEMs in ZONE)
     *   on KEY COMMAND => LINE ;; ...  a reply (KEY * = any map). COMMAND may end in * (the rest is %s),
     *                                  hold alternatives "a|b", or be "CTX / B" (line B right after CTX,
     *                                  where CTX is the line before, or a name set by "@ctx NAME").
     *                                  Effects: @go KEY, @ctx NAME, @ring ID, @give ITEM; %silver.
     * The bag, warehouse, torch and shop answers (m5 1/2/5, sp7/sp9, sell, r, N 0..4, N m) are in stateful().
     */
    static final String[] DATA = {
        "# 天空之城",
        "map sky900 天空之城(3)",
        "npc sky900 1007 见习兵长",
        "map sky103 晶区三(1)",
        "mob sky103 晶兽,5,50,400,0",
        "map sea202 心之海(1)",
        "mob sea202 海妖,5,60,400,0 破剑",
        "# 天空跑环: hubs, zones, doors, quests",
        "map sky100 红色水晶", "map sky200 橙色水晶", "map sky300 黄色水晶", "map sky400 绿色水晶",
        "map sky500 青色水晶", "map sky600 蓝色水晶", "map sky700 紫色水晶",
        "zone red1 红晶区一", "zone red2 红晶区二", "zone red3 红晶区三",
        "link sky100 5001 red1", "link sky100 8001 red2", "link sky100 12001 red3",
        "zone ora1 橙晶区一", "zone ora2 橙晶区二", "zone ora3 橙晶区三",
        "link sky200 5001 ora1", "link ora1 12001 ora2", "link ora1 8001 ora3",
        "zone yel1 黄晶区一", "zone yel2 黄晶区二", "zone yel3 黄晶区三",
        "link sky300 5001 yel1", "link sky300 12001 yel2", "link yel1 12001 yel3",
        "zone gre1 绿晶区一", "zone gre2 绿晶区二", "zone gre3 绿晶区三",
        "link sky400 12001 gre1", "link gre1 5001 gre2", "link sky400 5001 gre3",
        "zone cya1 青晶区一", "zone cya2 青晶区二", "zone cya3 青晶区三",
        "link sky500 6002 cya1", "link sky500 12001 cya2", "link sky500 5001 cya3",
        "zone blu1 蓝晶区一", "zone blu2 蓝晶区二", "zone blu3 蓝晶区三",
        "link sky600 6001 blu1", "link sky600 12001 blu2", "link blu1 8001 blu3",
        "zone pur1 紫晶区一", "zone pur2 紫晶区二", "zone pur3 紫晶区三",
        "link sky700 6001 pur1", "link sky700 8001 pur2", "link pur2 6001 pur3",
        "npc red2 7 h 阿三,5,40,400,0", "npc ora3 7 h 魔女,5,48,400,0", "npc yel3 7 h 圣域守卫,5,56,400,0",
        "npc blu3 7 h 海流守卫,5,80,400,0", "npc pur3 7 h 暗黑领主,5,88,400,0",
        "ringrow 1 sky100 红晶的试练一 红晶碎片 块 红晶区一",
        "ringrow 2 sky100 红晶的试练二 红晶之角 个 红晶区三",
        "ringrow 3 sky100 贪嘴的阿三 蝎肉 块 红晶区二",
        "ringrow 4 sky200 燃血的大地 染血的石块 块 橙晶区一",
        "ringrow 5 sky200 灼热的试练 鬼火 个 橙晶区二",
        "ringrow 6 sky200 之书 之书的书页 页 橙晶区三",
        "ringrow 7 sky300 黄晶的试练一 黄晶碎片 块 黄晶区一",
        "ringrow 8 sky300 神之恩惠 窃者之证 个 黄晶区二",
        "ringrow 9 sky300 天空的圣域 断剑 柄 黄晶区三",
        "ringrow 10 sky400 绿晶的试练一 绿晶碎片 块 绿晶区一",
        "ringrow 11 sky400 大地的震颤 刨地鼠之牙 个 绿晶区二",
        "ringrow 12 sky400 绿晶的试练三 绿晶之角 个 绿晶区三",
        "ringrow 13 sky500 幽雅之风 蝙蝠翅膀 只 青晶区一",
        "ringrow 14 sky500 天鹰的狩猎场 天鹰羽毛 个 青晶区二",
        "ringrow 15 sky500 青晶的试练三 青晶之角 个 青晶区三",
        "ringrow 16 sky600 蓝晶的试练一 蓝晶碎片 块 蓝晶区一",
        "ringrow 17 sky600 蓝晶的试练二 蓝晶之角 个 蓝晶区二",
        "ringrow 18 sky600 海流屏障 束缚之链 个 蓝晶区三",
        "ringrow 19 sky700 最深重的堕落 祭祀用的肉 块 紫晶区一",
        "ringrow 20 sky700 紫晶的试练二 紫晶之角 个 紫晶区二",
        "ringrow 21 sky700 不公正的对决 暗黑界的剑 把 紫晶区三",
        "# 明晶任务",
        "on sky900 npc 1007 questlib* / 1 => @ring 明晶",
        "ring 明晶 明晶区 - 5 loop",
        "ringtext 明晶 accept <pmg>见习兵长：明晶区的怪物越来越多了",
        "ringtext 明晶 progress <pmg>跑环任务明晶：需要击败%N个，已击败%n个",
        "ringtext 明晶 done <pmg>跑环任务明晶 任务条件已满足",
        "map sky807 明晶区七(1)", "map sky801 明晶区一(1)", "map sky805 明晶区五(1)", "map sky802 明晶区二(1)",
        "npc sky807 3 h 明晶兽,5,60,400,0", "npc sky801 3 h 明晶兽,5,60,400,0",
        "npc sky805 3 h 明晶兽,5,60,400,0", "npc sky802 3 h 明晶兽,5,60,400,0",
        "mob sky807 明晶怪,5,60,400,0", "mob sky801 明晶怪,5,60,400,0",
        "mob sky805 明晶怪,5,60,400,0", "mob sky802 明晶怪,5,60,400,0",
        "door sky807 5001|5002|6001|6002 sky802", "door sky807 8001|8002|12001|12002 sky801",
        "door sky802 5001|5002|6001|6002 sky805", "door sky802 8001|8002|12001|12002 sky807",
        "door sky805 5001|5002|6001|6002 sky801", "door sky805 8001|8002|12001|12002 sky802",
        "door sky801 5001|5002|6001|6002 sky807", "door sky801 8001|8002|12001|12002 sky805",
        "# 答题任务",
        "map hjjd555 海军基地中心城(2)",
        "npc hjjd555 1002 [~q1]智力竞赛",
        "npc hjjd555 1003 答题官",
        "on hjjd555 npc 1002 q1|npc 1002 q2 => @ctx quiz1 ;; <menu>智力竞赛第1题：海贼王是谁？|1.路飞|2.索隆|3.娜美",
        "on * quiz1 / 1|2|3 => @ctx quiz2 ;; <menu>智力竞赛第2题：路飞的帽子是什么做的？|1.草|2.布|3.皮",
        "on * quiz2 / 1|2|3 => @ctx quiz3 ;; <menu>智力竞赛第3题：索隆用几把刀？|1.一把|2.三把|3.五把",
        "on * quiz3 / 1|2|3 => <pmg>答题结束，共答对3题",
        "# 送餐任务",
        "map jsh107 热血餐厅(1)",
        "npc jsh107 1000 [~q1]送餐任务",
        "on jsh107 npc 1000 q1 / 1 => <msg>领取跑环任务：送餐",
        "map jsh104 热血餐厅一号桌(1)", "npc jsh104 1000 [~q2]客人等待送餐",
        "map jsh115 热血餐厅二号桌(1)", "npc jsh115 1000 [~q2]客人等待送餐",
        "map jsh109 热血餐厅三号桌(1)", "npc jsh109 1000 [~q2]客人等待送餐",
        "map jsh112 热血餐厅四号桌(1)", "npc jsh112 1000 [~q2]客人等待送餐",
        "on * npc 1000 q2 / 1 => <pmg>送餐成功，请向热血餐厅老板报告。",
        "link jsh107 8001 jsh104", "door jsh115 12001 jsh107", "door jsh109 12001 jsh107", "door jsh112 12001 jsh107",
        "# 抢Boss",
        "map hjjd401 海军基地监狱(1)", "npc hjjd401 5 h 摩根大佐,5,30,800,0",
        "map gzc239 果汁村后山(1)", "npc gzc239 5 h 猫爪凶手,5,30,800,0",
        "map lkd383 洛克镇深处(1)", "npc lkd383 5 h 洛克王,5,40,800,0",
        "map htdl209 鲸鱼岛深处(1)", "npc htdl209 5 h 尤金,5,40,800,0",
        "map xrzd614 仙人掌岛深处(1)", "npc xrzd614 5 h 会长真身,5,45,800,0",
        "map gyd304 蝙蝠岛洞穴(1)", "npc gyd304 5 h 蝙蝠王,5,55,800,0",
        "map fbc105 珍宝暗礁一(1)", "npc fbc105 5 h 爱斯爱模,5,50,800,0",
        "map fbc108 珍宝暗礁二(1)", "npc fbc108 5 h 巴基船长,5,50,800,0",
        "map xhy533 小花园深处(1)", "npc xhy533 5 h 花园巨人,5,50,800,0",
        "map jsh128 巨花峡谷(1)", "npc jsh128 5 h 巨花,5,50,800,0",
        "map ppd135 泡泡岛(1)", "npc ppd135 5 h 泡泡王,5,60,800,0",
        "# 鱼翅任务",
        "map gyd603 南码头(1)",
        "npc gyd603 1001 [~q5]跑环任务鱼翅",
        "on gyd603 npc 1001 q5 / 1 => @ring 鱼翅",
        "ring 鱼翅 该隐湾 鱼翅 3 loop",
        "ringtext 鱼翅 accept <pmg>跑环任务鱼翅：需要%N块鱼翅，现有0块",
        "ringtext 鱼翅 done <pmg>任务条件已满足 跑环任务鱼翅",
        "map gyd604 该隐湾(1)",
        "mob gyd604 鲨鱼,5,45,400,0",
        "link gyd603 12001 gyd604",
        "# 远洋任务",
        "map lkd555 洛克中心区(1)",
        "npc lkd555 1004 [~q1]远洋之船一",
        "on lkd555 npc 1004 q1 / 1 => @ring 远洋",
        "ring 远洋 暴风森林 狼筋 5",
        "ringtext 远洋 accept <msg>领取跑环任务远洋之船一",
        "ringtext 远洋 progress <pmg>狼筋：需要%N根，现有%n根",
        "ringtext 远洋 done <pmg>跑环任务远洋之船一 任务条件已满足",
        "ringtext 远洋 reward <pmg>你得到了800个银币",
        "map lkd556 洛克西路(1)", "link lkd555 8001 lkd556",
        "map lkd557 暴风森林(1)", "mob lkd557 野狼,5,35,400,0", "link lkd556 5001 lkd557",
        "map lkd558 暴风草原(1)", "mob lkd558 野豹,5,35,400,0", "link lkd556 5002 lkd558",
        "map lkd559 暴风悬崖(1)", "mob lkd559 黑熊,5,35,400,0", "link lkd556 8001 lkd559",
        "# 木头任务 (the sea maps come from /sea.xml)",
        "npc sea104 2001 你发现了木材", "npc sea106 2001 你发现了木材",
        "on * npc 2001 0 => <pmg>你采集到了木材 ;; @give 木材",
        "# 段装任务 and the shops (the bag and warehouse answers are in stateful())",
        "map hjjd514 西码头(1)",
        "npc hjjd514 1006 仓库管理员 取物品 存物品",
        "on * easyshop => <menu>您是金会员，请选择交易|20级以下|21至40级|41至60级|61至80级|81级以上|出售装备",
        "on * sp1 => <menu>你有%silver银币，10金币|短剑 10银币|配剑 20银币|木盾 15银币",
        "on * sp2 => <menu>你有%silver银币，10金币|长剑 30银币|铁盾 25银币",
        "on * sp3|sp4|sp5 => <menu>你有%silver银币，10金币|精钢剑 50银币|精钢盾 45银币",
        "on * ksbx ok => <pmg>你打开了宝箱，得到了锻造宝石",
        "# the main menu's map moves",
        "map hjjd805 海军基地码头(1)", "map hjjd800 海军基地入口(1)", "map hjjd553 海军基地东区(1)",
        "map hjjd301 海军基地广场(1)", "map fcz556 风车镇(1)", "map hjzd120 海军总部(1)",
        "map fb100555 副本入口(1)", "map blue500 食神岛(1)",
        "# chat",
        "on * chat * => <imold" + GS + "a" + GS + "{x}线服" + GS + "mid)>测试：%s",
        "on * 7 14* => <imold" + GS + "a" + GS + "{x}本线" + GS + "mid)>测试：%s",
        "on * 7 61*|7 11*|7 62* => <pmg>%s",
    };
}
