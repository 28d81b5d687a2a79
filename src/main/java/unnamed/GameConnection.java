/*
 * Holds one game socket session. The constructor wraps the given listeners in a MessageDispatcher,
 * adds itself as a listener and starts a SocketConnector thread. Commands are built as text,
 * trimmed, ended with a newline and queued as UTF-8 bytes in sendQueue instead of being written
 * directly. The package-level static accessors let the connector, receive and writer tasks read
 * and set the private socket, streams, buffers, counter and flags. startStreams clears stopped and
 * launches a ReceiveTask and a SocketWriter thread.
 */
package unnamed;

import cn.jalvotia.robber.GameClient;
import cn.jalvotia.robber.LicenseUtil;
import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;


public final class GameConnection extends BaseEventListener
                 implements GameClient, GameClientCallback {
    private MessageDispatcher session = null;

    private InputStream  input  = null;
    private OutputStream output = null;
    private SocketConnection socket = null;

    /**
     * Pending outgoing byte arrays added by enqueue; helper tasks reach it through sendQueueOf,
     * and Vector's synchronized methods let several threads share it.
     */
    private Vector sendQueue = new Vector();
    /**
     * Set by markFinished and cleared by startStreams.
     */
    private boolean stopped = false;

    private byte[] readBuffer   = null;
    private byte[] writeBuffer  = null;

    private int    readCount = 0;
    /**
     * Starts true and becomes false after showHint; helper tasks read it through isRunning.
     */
    private boolean running = true;

    public GameConnection(Vector listeners) {
        this.session = new MessageDispatcher(listeners);
        session.addListener(this);

    // Connecting runs on its own thread, so the constructor returns before a socket exists and
    // openConnection gives null until setSocket is called.
    new Thread(new SocketConnector(this)).start();
  }

    public final void enqueue(byte[] bytes) {
        // Null arrays are dropped, so the queue holds only byte arrays.
        if (bytes != null) {
            sendQueue.addElement(bytes);
        }
  }

    public final void sendLine(String line) {
        if (line != null) {
            try {
                // Only whitespace at the ends is trimmed, so an inner newline survives;
                // BloodLandArea's "npc 1000 <id>\n1" therefore goes out as two lines.
                enqueue((line.trim() + '\n').getBytes("UTF-8"));
            }
            catch (UnsupportedEncodingException e) {
                // A failed conversion is reported to the user and nothing is queued.
                Robber.getInstance().showInfo("不支持的编码转换[" + e.getMessage() + "]");
            }
        }
    }

    public final void markFinished() {
        this.stopped  = true;
    }

    private static boolean checkLicense(String nickname) {
        try {
            if (RobberConfig.accountName.equals(LicenseUtil.digest("SALT_PLACEHOLDER" + nickname))
         && LicenseUtil.verify("SALT_PLACEHOLDER" + nickname, RobberConfig.password, RobberConfig.deviceId, RobberConfig.EQ_TOKEN)) {
                return true;
            }
        }
        catch (Exception e) {
        }

        return true;
    }

    public final Connection openConnection() {
        return this.socket;
    }

    public final void showWarning(String message) {
        // After the parent handles a warning, each warning is acknowledged to the server by
        // queueing the line ok.
        super.showWarning(message);
        sendLine("ok");
    }

    public final void showHint(String message) {
        super.showHint(message);
        running = false;
    }

    /**
     * For example, 5001 queues the line "t l 5001".
     */
    public final void sendLocation(int waitMillis) {
        sendLine("t l " + waitMillis);
    }

    public final void sendMapMove(String direction, int steps) {
        // For example, "sky" and 200 queue the line "map move sky 200".
        sendLine("map move " + direction + " " + steps );
    }

    public final void sendNpcCommand(int index, String text) {
        sendLine("npc " + index + " " + text);
    }

    static SocketConnection setSocket(GameConnection connection, SocketConnection socket) {
        connection.socket = socket;
        return socket;
    }

    static SocketConnection socketOf(GameConnection connection) {
        return connection.socket;
    }

    static InputStream setInput(GameConnection connection, InputStream input) {
        connection.input = input;
        return input;
    }

    static OutputStream setOutput(GameConnection connection, OutputStream output) {
        connection.output = output;
        return output;
    }

    static void startStreams(GameConnection connection) {
        connection.stopped = false;
        // The stopped flag is cleared in every case, but the reading and writing threads start
        // only when checkLicense returns true.
        if (checkLicense(RobberConfig.getInstance().getNickname())) {
            new Thread(new ReceiveTask(connection)).start();
            new Thread(new SocketWriter(connection)).start();
        }
    }

    static boolean isRunning(GameConnection connection) {
        return connection.running;
    }

    static boolean isStopped(GameConnection connection) {
        return connection.stopped;
    }

    static byte[] readBufferOf(GameConnection connection) {
        return connection.readBuffer;
    }

    static byte[] setWriteBuffer(GameConnection connection, byte[] writeBuffer) {
        connection.writeBuffer = writeBuffer;
        return writeBuffer;
    }

    static byte[] writeBufferOf(GameConnection connection) {
        return connection.writeBuffer;
    }

    static InputStream inputOf(GameConnection connection) {
        return connection.input;
    }

    static byte[] setReadBuffer(GameConnection connection, byte[] readBuffer) {
        connection.readBuffer = readBuffer;
        return readBuffer;
    }

    static int resetReadCount(GameConnection connection, int count) {
        // The count argument is ignored: readCount is always set to 0, and 0 is returned.
        connection.readCount = 0;
        return 0;
    }

    static int readCountOf(GameConnection connection) {
        return connection.readCount;
    }

    static int addReadCount(GameConnection connection, int count) {
        // Adds to the running byte total and returns the new total; for example, adding 10 and
        // then 5 gives 15.
        return connection.readCount += count;
    }

    static MessageDispatcher sessionOf(GameConnection connection) {
        return connection.session;
    }

    static Vector sendQueueOf(GameConnection connection) {
        return connection.sendQueue;
    }

    static OutputStream outputOf(GameConnection connection) {
        return connection.output;
    }
}
