package unnamed;

final class ChatFilterListener implements IndexListener {

	ChatFilterListener(OptionsPanel options) {
	}

	/**
	 * Index 0 clears the filter with an empty string. Other indexes use that skill's text.
	 */
	public final void onChange(int index) {
		ChatSettings.getInstance().setFilter(
				(index == 0 ? "" : OptionsPanel.getDeputySkills().elementAt(index)
						.toString()));
	}

}
