package unnamed;

import cn.jalvotia.robber.RobberConfig;

/** 服务器 choice of the options screen: index 0 ("1服") stores ticket index 1. */
final class ServerSelectListener implements IndexListener {
    ServerSelectListener(OptionsPanel options) {
    }

    public final void onChange(int index) {
        RobberConfig.getInstance().setTicketIndex(index + 1, "mjsdv8xu");
    }
}
