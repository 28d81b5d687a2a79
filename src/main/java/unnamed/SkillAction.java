/*
 * Menu item that sends the fixed line "\n1 4" over the session of the robber behind its host
 * MainMenuScreen.
 */
package unnamed;

import cn.jalvotia.robber.Robber;

final class SkillAction extends MenuItem {

	private final MainMenuScreen host;

	SkillAction(MainMenuScreen host, String label) {
		super(label);
		this.host = host;
	}

	public final void onSelect(ClickEvent event) {
		// Does nothing unless Robber.loginState is 1.
		if (Robber.loginState == 1) {
			MainMenuScreen.getRobber(host).getSession().sendLine("\n1 4");
		}
	}

}
