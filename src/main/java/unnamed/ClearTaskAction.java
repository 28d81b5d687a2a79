package unnamed;

final class ClearTaskAction extends MenuItem {

	private final MainMenuScreen host;

	ClearTaskAction(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	/**
	 * Clears the host returned by getHost on every selection.
	 */
	public final void onSelect(ClickEvent event) {
		MainMenuScreen.getHost(host).clear();
	}

}
