/*
 * Drives a task that keeps asking the session to move to a chosen boss spot, given as a string id
 * plus a number, and installs an NpcHpCallback for any label whose text starts with "h" or "ih".
 * The target starts as the first BOSS_LIST entry and can be changed from a ChoiceGroup built over
 * that static list, whose SelectHandler receives this task. The static setters let other classes
 * in the package write the private target fields.
 */
package unnamed;

import java.util.Vector;

import cn.jalvotia.robber.LabeledRow;

public final class BossRaceTask extends BaseTask implements GameClientCallback {
	private String bossId;
	private int bossNo;
	/**
	 * Filled once in the static initializer and shared by every instance; it is also the model of
	 * the location choice.
	 */
	private static Vector BOSS_LIST;

	public BossRaceTask() {
		this.bossId = "hjjd";
		this.bossNo = 401;
	}

	/**
	 * Nothing is sent while the task is inactive; start and resume both call this after their
	 * superclass step.
	 */
	private void sendRequest() {
		if (!isActive()) {
			return;
		}
		super.robber.getSession().sendMapMove(this.bossId, this.bossNo);
	}

	public final void showLabel(int index, String text) {
		super.showLabel(index, text);
		if (!isActive()) {
			return;
		}
		// Only texts beginning with "h" or "ih" attach the callback, bound to that label's index.
		if (!text.startsWith("h") && !text.startsWith("ih")) {
			return;
		}
		setCallback(new NpcHpCallback(this, index));
	}

	public final void resume() {
		super.resume();
		sendRequest();
	}

	public final void start() {
		super.start();
		sendRequest();
	}

	public final void addMenu(ComponentContainer menu) {
		super.addMenu(menu);
		ChoiceGroup group = new ChoiceGroup(BossRaceTask.BOSS_LIST);
		group.addSelectionListener(new SelectHandler(this));
		menu.add(LabeledRow.create("地点", group, 50));
	}

	public final String toString() {
		return "抢Boss";
	}

	static Vector getBossList() {
		return BossRaceTask.BOSS_LIST;
	}

	/**
	 * Returns the value just assigned; static so package classes can write the private field.
	 */
	static String setBossId(final BossRaceTask bossRaceTask, final String bossId) {
		return bossRaceTask.bossId = bossId;
	}

	static int setBossNo(final BossRaceTask bossRaceTask, final int bossNo) {
		return bossRaceTask.bossNo = bossNo;
	}

	static {
		BOSS_LIST = new Vector();
		BOSS_LIST.addElement(new BossEntry("hjjd", 401, "摩根大佐"));
		BOSS_LIST.addElement(new BossEntry("gzc", 239, "猫爪凶手"));
		BOSS_LIST.addElement(new BossEntry("lkd", 383, "洛克王"));
		BOSS_LIST.addElement(new BossEntry("htdl", 209, "尤金"));
		BOSS_LIST.addElement(new BossEntry("xrzd", 614, "会长真身"));
		BOSS_LIST.addElement(new BossEntry("gyd", 304, "蝙蝠王"));
		BOSS_LIST.addElement(new BossEntry("fbc", 105, "爱斯爱模"));
		// Two entries share the id "fbc" and differ only by number.
		BOSS_LIST.addElement(new BossEntry("fbc", 108, "巴基船长"));
		BOSS_LIST.addElement(new BossEntry("xhy", 533, "花园巨人"));
		BOSS_LIST.addElement(new BossEntry("jsh", 128, "巨花峡谷"));
		BOSS_LIST.addElement(new BossEntry("ppd", 135, "泡泡王"));
	}
}
