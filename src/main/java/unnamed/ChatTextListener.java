package unnamed;

final class ChatTextListener implements IndexListener {

	ChatTextListener(OptionsPanel options) {
	}

	/**
	 * Index 0 (普通攻击) stores an empty skill and marks the normal attack chosen. Other indexes store
	 * that skill's name and clear the mark.
	 */
	public final void onChange(int index) {
		ClientSession.getInstance().setPlayerSkill(
				(index == 0 ? "" : OptionsPanel.getAttackModes()
						.elementAt(index).toString()));
		ClientSession.getInstance().setActive(index == 0);
	}

}
