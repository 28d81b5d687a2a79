package unnamed;

/**
 * Menu item that calls getCommandCount on the host screen when selected.
 */
final class DropTaskAction extends MenuItem {

	private final MainMenuScreen host;

	DropTaskAction(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	public final void onSelect(ClickEvent event) {
		MainMenuScreen.getHost(host).getCommandCount();
	}

}
