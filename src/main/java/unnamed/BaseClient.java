/*
 * Base for the game's network clients: createClient returns the HTTP client when the configured
 * run mode is 2 and the socket client otherwise. Outgoing lines are trimmed, newline-terminated
 * and UTF-8 encoded, then handed to the subclass's writeBytes. Incoming raw bytes pass through
 * TextUtil.dispatchBytes into a MessageDispatcher whose listeners include this client. The retry
 * flag, cleared by showHint, decides whether logout also schedules a relogin.
 */
package unnamed;

import cn.jalvotia.robber.GameClient;
import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;
import cn.jalvotia.robber.TextUtil;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.io.Connection;

public abstract class BaseClient extends BaseEventListener implements GameClient{
	protected boolean finished = false;

    private MessageDispatcher handler = null;
    private boolean retry = true;
    protected BaseClient(Vector listeners) {
        // The dispatcher keeps the given Vector itself when it is not null, so registering this
        // client on the next line also appends it to the caller's listener list.
        this.handler = new MessageDispatcher(listeners);
        this.handler.addListener(this);
    }
    public static GameClient createClient(Vector listeners)
    {
    	GameClient client = null;
        RobberConfig config = RobberConfig.getInstance();
        // Any run mode other than 2 falls through to the socket client.
        if (config.getRunMode() == 2) {
            client = new GameHttpRequest(listeners);
        } else {
            client = new GameConnection(listeners);
        }
        return client;
    }
    public void sendLine(String text) {
        if (text == null)
            return;
        try
        {
            text = text.trim();
            // For example " say hi " goes out as the UTF-8 bytes of "say hi\n". Text that already
            // ends in a newline is trimmed first, so exactly one newline is sent.
            writeBytes((text + '\n').getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            // When the encoding fails, nothing is written; the error is only shown to the user.
            Robber.getInstance().getOutput().showMessage("不支持的编码转换[" + e.getMessage() + "]");
        }
    }

    public final void markFinished() {
        // Only set here and never cleared in this class.
        finished = true;
    }
    protected void sendBytes(byte[] rawBytes) {
    	// Raw bytes go to the dispatcher shared with every listener, not only to this client.
    	TextUtil.dispatchBytes(rawBytes, this.handler);
    }

    public final void showWarning(String message) {
        super.showWarning(message);
    }

    public void showHint(String text) {
        super.showHint(text);
        // After this hint, logout no longer calls scheduleRelogin.
        retry = false;
    }

    /**
     * The message is shown only from state -1. The state always ends as -2, and tasks are paused
     * before any restart through scheduleRelogin.
     */
    protected final void logout() {
        logout(retry);
    }

    /** The logout steps, also taken by GameConnection's reader; scheduleRelogin runs only when retry is true. */
    static void logout(boolean retry) {
        if (Robber.loginState == -1)
            Robber.getInstance().showInfo("注销成功");
        if (Robber.loginState == 1 ||
            Robber.loginState == -1) {
            Robber.getInstance().getMainView().onLogout();
        }
        Robber.loginState = -2;
        TaskManager.getInstance().pause();
        if (retry)
            Robber.getInstance().scheduleRelogin();
    }

    public final void sendLocation(int value) {
        // For example sendLocation(5) sends the line "t l 5".
        sendLine("t l " + value);
    }

    public final void sendMapMove(String area, int number) {
        sendLine("map move " + area + " " + number);
    }

    public final void sendNpcCommand(int cmd, String cname) {
        sendLine("npc " + cmd + " " +
                 cname);
    }

    public abstract void writeBytes(byte[] rawBytes);

    public abstract Connection openConnection();
}
