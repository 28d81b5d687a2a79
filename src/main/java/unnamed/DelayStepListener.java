/*
 * Sets the forge task's gem threshold from a chosen list index.
 */
package unnamed;

final class DelayStepListener implements IndexListener {

	private final ForgeTask task;

	DelayStepListener(ForgeTask task) {
		this.task = task;
	}

	public final void onChange(int index) {
		// Steps of five: index 0 gives 10, index 3 gives 25.
		task.setGemThreshold(10 + index * 5);
	}

}
