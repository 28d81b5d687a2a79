/*
 * Parses the upgrade-level text at the chosen index into the forge task's high-round limit; text
 * that is not a number throws NumberFormatException.
 */
package unnamed;

final class TaskSelectListener implements IndexListener {

	private final ForgeTask task;

	TaskSelectListener(ForgeTask task) {
		this.task = task;
	}

	public final void onChange(int index) {
		task.setHighRoundLimit(Integer.parseInt(ForgeTask.getUpgradeLevels()
				.elementAt(index).toString()));
	}

}
