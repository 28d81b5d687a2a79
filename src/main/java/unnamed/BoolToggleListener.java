package unnamed;

import cn.jalvotia.robber.RobberConfig;

final class BoolToggleListener implements IndexListener {

	BoolToggleListener(OptionsPanel options) {

	}

	/**
	 * Only index 1 enables notifications. Any other index disables them.
	 */
	public final void onChange(int index) {
		RobberConfig.getInstance().setNotifyEnabled(index == 1);
	}

}
