package unnamed;

import cn.jalvotia.robber.RobberConfig;

final class FlagToggleListener implements IndexListener {

	FlagToggleListener(OptionsPanel options) {
	}

	/**
	 * Only index 1 sets loggedIn. Every other index clears it.
	 */
	public final void onChange(int index) {
		RobberConfig.getInstance().setLoggedIn(index == 1);
	}

}
