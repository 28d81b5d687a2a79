/*
 * Timer task that sends the buffer's text as it reads when the task runs, so later appends are
 * included.
 */
package unnamed;

import java.util.TimerTask;

final class SendTask extends TimerTask {
    private final StringBuffer text;

    SendTask(ClientSession ref, StringBuffer text) {
        this.text = text;

    }

    public final void run() {
        ClientSession.getRobber().getSession().sendLine(this.text.toString());
    }
}
