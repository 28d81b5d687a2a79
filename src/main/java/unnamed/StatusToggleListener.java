/*
 * Turns the forge task's easy-shop flag on for index 0 and off for any other.
 */
package unnamed;

final class StatusToggleListener implements IndexListener {

	private final ForgeTask task;

	StatusToggleListener(ForgeTask task) {
		this.task = task;
	}

	public final void onChange(int index) {
		task.setEasyShop(index == 0);
	}

}
