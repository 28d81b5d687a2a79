package unnamed;

final class Feed3Action extends MenuItem {

	private final MainMenuScreen host;

	Feed3Action(MainMenuScreen host, String label) {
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
