package unnamed;

final class ChatTextListener implements IndexListener {

	ChatTextListener(OptionsPanel options) {
	}

	/**
	 * Index 0 sends an empty text and marks chat active. Other indexes send that entry's name and
	 * mark chat inactive.
	 */
	public final void onChange(int index) {
		ChatSettings.getInstance().send(
				(index == 0 ? "" : OptionsPanel.getComponentNames()
						.elementAt(index).toString()));
		ChatSettings.getInstance().setActive(index == 0);
	}

}
