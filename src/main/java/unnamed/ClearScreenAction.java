package unnamed;

final class ClearScreenAction extends MenuItem {

	private final MainMenuScreen host;

	ClearScreenAction(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	/**
	 * Clears the host's log view on every selection.
	 */
	public final void onSelect(ClickEvent event) {
		host.clear();
	}

}
