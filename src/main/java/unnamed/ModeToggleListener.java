package unnamed;

final class ModeToggleListener implements IndexListener {

	ModeToggleListener(OptionsPanel options) {
	}

	/**
	 * Only index 1 enables chat settings. Any other index disables them.
	 */
	public final void onChange(int index) {
		ChatSettings.getInstance().setEnabled(index == 1);
	}

}
