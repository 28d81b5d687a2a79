package unnamed;

import cn.jalvotia.robber.RobberConfig;

final class FlagToggleListener implements IndexListener {

	FlagToggleListener(OptionsPanel options) {
	}

	/**
	 * Only index 1 sets autoSell. Every other index clears it.
	 */
	public final void onChange(int index) {
		RobberConfig.getInstance().setAutoSell(index == 1);
	}

}
