package unnamed;

final class FeedTaskAction extends MenuItem {

	private final MainMenuScreen host;

	FeedTaskAction(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	/**
	 * Sent whatever the login state, unlike the prompt items that check loginState.
	 */
	public final void onSelect(ClickEvent event) {
		MainMenuScreen.sendCommand(host, "0 3\n3");
	}

}
