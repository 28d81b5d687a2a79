package unnamed;

final class ChatFilterListener implements IndexListener {

	ChatFilterListener(OptionsPanel options) {
	}

	/**
	 * Index 0 (普通攻击) stores an empty deputy skill. Other indexes store that skill's text.
	 */
	public final void onChange(int index) {
		ClientSession.getInstance().setDeputySkill(
				(index == 0 ? "" : OptionsPanel.getDeputySkills().elementAt(index)
						.toString()));
	}

}
