package unnamed;

import cn.jalvotia.robber.RobberConfig;

final class AutoToggleListener implements IndexListener {

	AutoToggleListener(OptionsPanel options) {
	}

	/**
	 * Only index 1 turns auto run on. Other indexes turn it off.
	 */
	public final void onChange(int index) {
		RobberConfig.getInstance().setAutoRun(index == 1);
	}

}
