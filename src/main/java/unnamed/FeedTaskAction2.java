package unnamed;

final class FeedTaskAction2 extends MenuItem {

	private final MainMenuScreen host;

	FeedTaskAction2(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	/**
	 * Same as FeedTaskAction except that the final line is 9.
	 */
	public final void onSelect(ClickEvent event) {
		MainMenuScreen.sendCommand(host, "0 3\n9");
	}

}
