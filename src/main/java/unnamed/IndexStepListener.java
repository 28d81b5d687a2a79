/*
 * Stores the chosen index plus one as posX, so index 0 gives 1; setPosX also clears statusTail.
 */
package unnamed;

import cn.jalvotia.robber.RobberConfig;

final class IndexStepListener implements IndexListener {

	IndexStepListener(OptionsPanel options) {

	}

	public final void onChange(int index) {
		RobberConfig.getInstance().setPosX(index + 1);
	}

}
