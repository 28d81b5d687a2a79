package unnamed;

final class Feed9Action extends MenuItem {

	private final MainMenuScreen host;

	Feed9Action(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	/**
	 * Same as Feed3Action except that the final line is 9.
	 */
	public final void onSelect(ClickEvent event) {
		MainMenuScreen.sendCommand(host, "0 3\n9");
	}

}
