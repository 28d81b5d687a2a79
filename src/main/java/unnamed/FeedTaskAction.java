package unnamed;

final class FeedTaskAction extends MenuItem {

	private final MainMenuScreen host;

	FeedTaskAction(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	/**
	 * The item itself does no login check: MainMenuScreen.sendCommand sends only when logged in.
	 */
	public final void onSelect(ClickEvent event) {
		MainMenuScreen.sendCommand(host, "0 3\n3");
	}

}
