package unnamed;

/**
 * ForgeTask's 一级 choice: sets the round limit and moves the 二级 choice one level above it
 * (一级 3 gives 二级 4, the defaults).
 */
final class FirstLevelListener implements IndexListener {

	private final ForgeTask task;

	private final ChoiceGroup high;

	FirstLevelListener(ForgeTask task, ChoiceGroup high) {
		this.task = task;
		this.high = high;
	}

	public final void onChange(int index) {
		task.setRoundLimit(Integer.parseInt(ForgeTask.getUpgradeLevels().elementAt(index).toString()));
		high.setSelectedIndex(Math.min(index + 1, ForgeTask.getUpgradeLevels().size() - 1));
	}

}
