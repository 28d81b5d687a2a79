/*
 * Menu item that only clears a pending switch when one exists; otherwise it asks the host's Robber
 * to log in or out.
 */
package unnamed;

final class LoginLogoutAction extends MenuItem {

	private final MainMenuScreen host;

	LoginLogoutAction(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	public final void onSelect(ClickEvent event) {
		if (MainMenuScreen.isSwitchPending(host)) {
			MainMenuScreen.setSwitchPending(host, false);
		} else {
			MainMenuScreen.getRobber(host).loginOrLogout();
		}
	}

}
