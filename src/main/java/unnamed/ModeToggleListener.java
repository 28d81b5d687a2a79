package unnamed;

final class ModeToggleListener implements IndexListener {

	ModeToggleListener(OptionsPanel options) {
	}

	/**
	 * Only index 1 (自动) turns the auto fight mode on. Any other index turns it off.
	 */
	public final void onChange(int index) {
		ClientSession.getInstance().setAutoMode(index == 1);
	}

}
