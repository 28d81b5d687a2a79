/*
 * Menu item that sends the line "\n5" through the session, but only while Robber.loginState is 1.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class PromptAction extends MenuItem {

	private final MainMenuScreen host;

	PromptAction(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	public final void onSelect(ClickEvent event) {
		if (Robber.loginState == 1) {
			MainMenuScreen.getRobber(host).getSession().sendLine("\n5");
		}
	}

}
