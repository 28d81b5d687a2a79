/*
 * Stores the chosen index plus one as mapId, so index 0 gives 1, which buildLoginTag writes in
 * hex.
 */
package unnamed;

import cn.jalvotia.robber.RobberConfig;

final class ShiftStepListener implements IndexListener {

	ShiftStepListener(OptionsPanel options) {
	}

	public final void onChange(int index) {
		RobberConfig.getInstance().setMapId(index + 1);
	}

}
