/*
 * Timer task that sends the owner session's keep-alive text through the robber's current session,
 * but only when the owner reports needing it.
 */
package unnamed;

import java.util.TimerTask;

final class KeepAliveTask extends TimerTask {
    private final ClientSession owner;

    KeepAliveTask(ClientSession ref) {
        this.owner = ref;
    }

    public final void run() {
        if (this.owner.needsKeepAlive()) {
            ClientSession.getRobber().getSession().sendLine(ClientSession.keepAliveText(this.owner));
        }
    }
}
