package unnamed;

import cn.jalvotia.robber.RobberConfig;

final class BoolToggleListener implements IndexListener {

	BoolToggleListener(OptionsPanel options) {

	}

	/**
	 * Only index 1 turns 重连 (reconnect) on. Any other index turns it off.
	 */
	public final void onChange(int index) {
		RobberConfig.getInstance().setReconnectEnabled(index == 1);
	}

}
