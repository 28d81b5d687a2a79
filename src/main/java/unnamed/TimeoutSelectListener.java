package unnamed;

import cn.jalvotia.robber.RobberConfig;

/** 超时 choice of the options screen: stores the chosen number of seconds as the retry count. */
final class TimeoutSelectListener implements IndexListener {
    TimeoutSelectListener(OptionsPanel options) {
    }

    public final void onChange(int index) {
        RobberConfig.getInstance().setRetryCount(Integer.parseInt(OptionsPanel.getIntervals().elementAt(index).toString()));
    }
}
