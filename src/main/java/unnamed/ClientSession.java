package unnamed;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;
import cn.jalvotia.robber.Task;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

/**
 * The fight controller and its settings (the 战斗 tab; record "fight"). A listener of the
 * connection: it answers every battle page and round with the battle commands, after the 延时 delay.
 */
public final class ClientSession extends BaseEventListener implements StreamSerializable {
    private static ClientSession instance = new ClientSession();
    private static boolean busy = false;
    private static Timer timer = new Timer();
    private boolean autoMode = true;
    private boolean silverHeal = false;
    private boolean normalAttack = true;
    private String playerSkill = "";
    private String deputySkill = "";
    private int healThreshold = 0;
    /** The last answer sent, resent by KeepAliveTask while a battle stalls. */
    private String lastAnswer = null;
    private long lastPageTime = 0;
    private KeepAliveTask keepAlive = null;

    public ClientSession() {
    }

    public static ClientSession getInstance() {
        return instance;
    }

    public static void setInstance(ClientSession session) {
        instance = session;
    }

    /** True from a battle page until the battle ends. */
    public static boolean isBusy() {
        return busy;
    }

    static Robber getRobber() {
        return Robber.getInstance();
    }

    /** A battle that got an answer and no page for 10 s or more. */
    final boolean needsKeepAlive() {
        return busy && Robber.loginState == 1 && autoMode && lastAnswer != null && System.currentTimeMillis() - lastPageTime >= 10000;
    }

    static String keepAliveText(ClientSession session) {
        return session.lastAnswer;
    }

    public final boolean isAutoMode() {
        return autoMode;
    }

    public final void setAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
    }

    public final boolean isSilverHealEnabled() {
        return silverHeal;
    }

    public final void setSilverHealEnabled(boolean silverHeal) {
        this.silverHeal = silverHeal;
    }

    public final String getPlayerSkill() {
        return playerSkill;
    }

    public final void setPlayerSkill(String skill) {
        this.playerSkill = skill;
    }

    public final String getDeputySkill() {
        return deputySkill;
    }

    public final void setDeputySkill(String skill) {
        this.deputySkill = skill;
    }

    public final int getHealThreshold() {
        return healThreshold;
    }

    public final void setHealThreshold(int threshold) {
        this.healThreshold = threshold;
    }

    /** True when 普通攻击 is chosen as the player skill. */
    public final void setActive(boolean normalAttack) {
        this.normalAttack = normalAttack;
    }

    /**
     * A new battle: fills the skill lists of the options screen, shows the page when 战斗信息 is
     * on, and answers the first round.
     */
    public final void showPanel(BattleState panel) {
        super.showPanel(panel);
        busy = true;
        OptionsPanel.setAttackModes(labels(panel.getAttackers()));
        OptionsPanel.setDeputySkills(labels(panel.getDefenders()));
        if (RobberConfig.getInstance().isFightInfoShown())
            getRobber().showInfo(panel.toString());
        if (keepAlive == null) {
            keepAlive = new KeepAliveTask(this);
            timer.schedule(keepAlive, 10000, 10000);
        }
        answer();
    }

    /**
     * A round: each "lm index,hp,mp" entry updates the unit at that position; then the next round
     * is answered, unless the battle ended.
     */
    public final void updateList(Vector models, Boolean autoBattle, boolean endFight) {
        super.updateList(models, autoBattle, endFight);
        if (endFight) {
            refreshView();
            return;
        }
        if (!busy || panel == null)
            return;
        for (int i = 0; i < models.size(); i++) {
            SelectionState s = (SelectionState) models.elementAt(i);
            Unit unit = findUnit(panel.getReserves(), s.getIndex());
            if (unit == null)
                unit = findUnit(panel.getItems(), s.getIndex());
            if (unit != null) {
                unit.setHp(s.getLevel());
                unit.setMp(s.getCount());
            }
        }
        answer();
    }

    /** The battle is over ("endfight"). */
    public final void refreshView() {
        super.refreshView();
        if (busy && RobberConfig.getInstance().isFightInfoShown())
            getRobber().showInfo("战斗结束");
        busy = false;
        lastAnswer = null;
    }

    /** A looted 宝箱 is confirmed ("ksbx ok") with the next kill of KillCallback2. */
    public final void setItemList(Vector items) {
        super.setItemList(items);
        for (int i = 0; i < items.size(); i++) {
            if (items.elementAt(i).toString().endsWith("宝箱"))
                PlayerState.setBoxPending(true);
        }
    }

    /** A new login starts outside any battle. */
    public final void onLoginSuccess() {
        super.onLoginSuccess();
        busy = false;
    }

    /**
     * The player heals when HP is below the threshold (with silver when 银币补血 is on), otherwise
     * uses the chosen skill or the normal attack ("s0"); the deputy, if present, uses its chosen
     * skill or its normal attack ("p0"). In 手动 mode nothing is sent.
     */
    final String buildAnswer(BattleState panel) {
        if (!autoMode || panel.getReserves().isEmpty())
            return null;
        Unit player = (Unit) panel.getReserves().elementAt(0);
        Vector enemies = panel.getItems();
        StringBuffer text = new StringBuffer();
        if (player.getHp() < healThreshold) {
            text.append(silverHeal ? "heal silver" : "heal");
        } else {
            Task skill = normalAttack ? null : find(panel.getAttackers(), playerSkill);
            text.append(skill == null ? normal(new SkillDescriptor(), enemies) : skill.buildText(enemies));
        }
        if (player.getExtra() != null && !player.getExtra().isFinished()) {
            Task skill = find(panel.getDefenders(), deputySkill);
            text.append("\n").append(skill == null ? normal(new PetDescriptor(), enemies) : skill.buildText(enemies));
        }
        return text.toString();
    }

    private void answer() {
        lastPageTime = System.currentTimeMillis();
        String text = buildAnswer(panel);
        if (text == null)
            return;
        lastAnswer = text;
        timer.schedule(new SendTask(this, new StringBuffer(text)), RobberConfig.getTimeStamp());
    }

    private static String normal(LabeledItem item, Vector enemies) {
        item.setIndex(0);
        return item.buildText(enemies);
    }

    private static Task find(Vector tasks, String label) {
        for (int i = 0; label != null && label.length() > 0 && i < tasks.size(); i++) {
            if (label.equals(((Task) tasks.elementAt(i)).getLabel()))
                return (Task) tasks.elementAt(i);
        }
        return null;
    }

    private static Unit findUnit(Vector units, int value) {
        for (int i = 0; i < units.size(); i++) {
            Unit unit = (Unit) units.elementAt(i);
            if (unit.getValue() == value)
                return unit;
            if (unit.getExtra() != null && unit.getExtra().getValue() == value)
                return unit.getExtra();
        }
        return null;
    }

    private static String[] labels(Vector tasks) {
        String[] labels = new String[tasks.size()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = ((Task) tasks.elementAt(i)).getLabel();
        return labels;
    }

    public final void writeTo(DataOutputStream out) throws IOException {
        out.writeBoolean(autoMode);
        out.writeBoolean(silverHeal);
        out.writeBoolean(normalAttack);
        out.writeUTF(playerSkill == null ? "" : playerSkill);
        out.writeUTF(deputySkill == null ? "" : deputySkill);
        out.writeInt(healThreshold);
    }

    public final void readFrom(DataInputStream in) throws IOException {
        autoMode = in.readBoolean();
        silverHeal = in.readBoolean();
        normalAttack = in.readBoolean();
        playerSkill = in.readUTF();
        deputySkill = in.readUTF();
        healThreshold = in.readInt();
    }
}
