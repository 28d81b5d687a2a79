package unnamed;

import cn.jalvotia.robber.RobberConfig;

final class AutoToggleListener implements IndexListener {

	AutoToggleListener(OptionsPanel options) {
	}

	/**
	 * Only index 1 (显示) shows fight information. Other indexes hide it.
	 */
	public final void onChange(int index) {
		RobberConfig.getInstance().setFightInfoShown(index == 1);
	}

}
