package unnamed;

/** ForgeTask's 买量 choice: 6, 9, 12, 15 or 18 items bought at a time. */
final class BuyAmountListener implements IndexListener {

	private final ForgeTask task;

	BuyAmountListener(ForgeTask task) {
		this.task = task;
	}

	public final void onChange(int index) {
		task.setRepeatCount(6 + index * 3);
	}

}
