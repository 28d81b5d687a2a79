/*
 * Alternates between two phases: talking to NPC 1007 in 天空之城 through numbered quest steps, then
 * fighting on a 明晶区 map for durationMinutes before hopping to another spot. waitingReturn tells
 * the phases apart, and it is cleared again when a server text says the ring quest's condition is
 * met. setMap, start and resume push each step forward, while the text, label and experience hooks
 * install callbacks or adjust the battle timer. highLevel, set from the menu, picks between two
 * destination tables.
 */
package unnamed;

import cn.jalvotia.robber.LabeledRow;

public final class MingJingTask extends BaseTask {
	/**
	 * True in the fighting phase; set once quest steps reach 6, cleared by the condition-met text
	 * or by stop.
	 */
	private boolean waitingReturn;
	private int durationMinutes;
	/**
	 * -1 means no timer is running; the next fightRound on a 明晶区 map starts one.
	 */
	private long battleStartTime;
	private boolean highLevel;
	private int pendingIndex;
	private int questStep;
	private boolean questStarted;
	/**
	 * Set when a ring-quest text arrives mid-battle, letting the fight run past durationMinutes,
	 * but only while elapsed time is under 300000 ms (5 minutes) from the restarted timer.
	 */
	private boolean extended;

	public MingJingTask() {
		this.waitingReturn = false;
		this.durationMinutes = 2;
		this.battleStartTime = -1L;
		this.pendingIndex = -1;
		this.questStep = 0;
		this.questStarted = false;
		this.extended = false;
		this.highLevel = true;
	}

	public final String toString() {
		return "明晶任务";
	}

	private void runTask() {
		if (this.waitingReturn) {
			fightRound();
			return;
		}
		requestIdle();
	}

	private void requestIdle() {
		super.robber.getSession().sendMapMove("sky", 900);
	}

	/**
	 * Does nothing while the session is busy. Off a 明晶区 map it heads to sky 807 (high level) or
	 * 801 (low level).
	 */
	private void fightRound() {
		if (ClientSession.getInstance().isBusy()) {
			return;
		}
		if (super.mapName != null && super.mapName.startsWith("明晶区")) {
			if (this.battleStartTime == -1L) {
				super.robber.showInfo("在[" + super.mapName + "]战斗" + this.durationMinutes + "分钟");
				this.battleStartTime = System.currentTimeMillis();
			}
			long elapsed = System.currentTimeMillis() - this.battleStartTime;
			// Once elapsed reaches 5 minutes the extension lapses and stays off until another
			// quest text sets it.
			this.extended = (this.extended && elapsed < 300000L);
			// With durationMinutes 2 the limit is 120000 ms, so elapsed 130000 ms with no
			// extension triggers the map switch.
			if (elapsed >= this.durationMinutes * 60 * 1000 && !this.extended) {
				super.robber.showInfo("战斗" + this.durationMinutes + "分钟结束，切换地图继续战斗");
				this.battleStartTime = -1L;
				// The map name's last numeral picks the next location; a name matching none of
				// them falls through to a sky move.
				if (!this.highLevel) {
					if (super.mapName.endsWith("一")) {
						super.robber.getSession().sendLocation(5002);
						return;
					}
					if (super.mapName.endsWith("二")) {
						super.robber.getSession().sendLocation(8002);
						return;
					}
					if (super.mapName.endsWith("四")) {
						super.robber.getSession().sendLocation(8002);
						return;
					}
					if (super.mapName.endsWith("七")) {
						super.robber.getSession().sendLocation(6002);
						return;
					}
					if (super.mapName.endsWith("九")) {
						super.robber.getSession().sendLocation(6002);
						return;
					}
					if (super.mapName.endsWith("八")) {
						super.robber.getSession().sendLocation(12002);
						return;
					}
					if (super.mapName.endsWith("六")) {
						super.robber.getSession().sendLocation(12002);
						return;
					}
					if (super.mapName.endsWith("三")) {
						super.robber.getSession().sendMapMove("sky", 805);
						return;
					}
					if (super.mapName.endsWith("五")) {
						super.robber.getSession().sendLocation(12002);
						return;
					}
					super.robber.getSession().sendMapMove("sky", 801);
					return;
				} else {
					if (super.mapName.endsWith("一")) {
						super.robber.getSession().sendLocation(6002);
						return;
					}
					if (super.mapName.endsWith("二")) {
						super.robber.getSession().sendLocation(6002);
						return;
					}
					if (super.mapName.endsWith("四")) {
						super.robber.getSession().sendLocation(12001);
						return;
					}
					if (super.mapName.endsWith("七")) {
						super.robber.getSession().sendLocation(6002);
						return;
					}
					if (super.mapName.endsWith("九")) {
						super.robber.getSession().sendLocation(6002);
						return;
					}
					if (super.mapName.endsWith("八")) {
						super.robber.getSession().sendLocation(12002);
						return;
					}
					if (super.mapName.endsWith("六")) {
						super.robber.getSession().sendLocation(5001);
						return;
					}
					if (super.mapName.endsWith("三")) {
						super.robber.getSession().sendMapMove("sky", 807);
						return;
					}
					if (super.mapName.endsWith("五")) {
						super.robber.getSession().sendLocation(5002);
						return;
					}
					super.robber.getSession().sendMapMove("sky", 807);
					return;
				}
			} else {
				// Time is not up yet, so NpcTargetCallback takes over to find the next target.
				setCallback(new NpcTargetCallback(this));
				return;
			}
		}
		super.robber.getSession().sendMapMove("sky", (this.highLevel ? 807 : 801));
	}

	public final void showPanel(final BattleState battleState) {
		super.showPanel(battleState);
		// A new battle panel forgets the remembered label index.
		this.pendingIndex = -1;
	}

	public final void showLabel(final int index, final String text) {
		super.showLabel(index, text);
		// Only a label whose text is exactly "h" is remembered; getPendingIndex exposes it to
		// callbacks.
		if ("h".equals(text)) {
			this.pendingIndex = index;
		}
	}

	public final void setMap(final String prevTitle, final String title) {
		super.setMap(prevTitle, title);
		if (!isActive()) {
			return;
		}
		this.pendingIndex = -1;
		if (this.waitingReturn) {
			fightRound();
			return;
		}
		runQuestStep();
	}

	/**
	 * Away from 天空之城 it goes back to sky 900. Each call sends questlibN and then increments
	 * questStep, so steps 0 to 5 go out in order.
	 */
	private void runQuestStep() {
		if (!"天空之城".equals(super.mapName)) {
			requestIdle();
			return;
		}
		// At step 6, if experience was seen in the city it sends questlib0 and resumes at step 1;
		// otherwise it switches to fighting with questStep reset to 0.
		if (this.questStep >= 6) {
			if (this.questStarted) {
				this.questStarted = false;
				this.questStep = 1;
				super.robber.getSession().sendLine("npc 1007 questlib0\n1");
				return;
			}
			this.waitingReturn = true;
			this.questStep = 0;
			super.robber.getSession().sendMapMove("sky", (this.highLevel ? 807 : 801));
			return;
		} else {
			super.robber.getSession().sendLine("npc 1007 questlib" + this.questStep++ + "\n1");
			return;
		}
	}

	public final void showExperience(final int x, final int y) {
		super.showExperience(x, y);
		// Stays true once set; only runQuestStep clears it.
		this.questStarted = (this.questStarted || "天空之城".equals(super.mapName));
		if ("天空之城".equals(super.mapName)) {
			setCallback(new NpcActionCallback(this));
		}
	}

	public final void showText(final String text) {
		super.showText(text);
		if (!isActive()) {
			return;
		}
		if ("这人不见了".equals(text)) {
			checkTimeout();
			return;
		}
		// The 见习兵长 text only matters during the quest phase.
		if (text.indexOf("见习兵长") != -1 && !this.waitingReturn) {
			setCallback(new NpcActionCallback(this));
			return;
		}
		// On a 明晶区 map a ring-quest text either ends the fighting phase (condition met) or
		// restarts the timer with the extension on.
		if (super.mapName.startsWith("明晶区") && text.indexOf("跑环任务") != -1) {
			if (text.indexOf("任务条件已满足") != -1) {
				this.waitingReturn = false;
				this.extended = false;
				this.battleStartTime = -1L;
				return;
			}
			this.battleStartTime = System.currentTimeMillis();
			this.extended = true;
		}
	}

	public final void showServerMessage(final String text) {
		super.showServerMessage(text);
		if (text.startsWith("领取跑环任务")) {
			setCallback(new NpcActionCallback(this));
		}
	}

	public final void resume() {
		super.resume();
		runTask();
	}

	public final void start() {
		super.start();
		runTask();
	}

	public final void stop() {
		super.stop();
		// The next start or resume then begins with quest dialogue rather than fighting.
		this.waitingReturn = false;
	}

	public final void addMenu(final ComponentContainer componentContainer) {
		super.addMenu(componentContainer);
		// Items are 高级 then 低级; the listener is given both this task and the group.
		ChoiceGroup group = new ChoiceGroup(new Object[] { "高级", "低级" });
		group.addSelectionListener(new EmptyStateListener(this, group));
		componentContainer.add(LabeledRow.create("等级", group, 50));
	}

	static int getPendingIndex(final MingJingTask mingJingTask) {
		return mingJingTask.pendingIndex;
	}

	/**
	 * Static bridge so callbacks can run the next quest step.
	 */
	static void advanceQuest(final MingJingTask mingJingTask) {
		mingJingTask.runQuestStep();
	}

	static boolean setHighLevel(final MingJingTask mingJingTask, final boolean highLevel) {
		return mingJingTask.highLevel = highLevel;
	}
}
