package unnamed;

import cn.jalvotia.robber.TextUtil;

import java.io.InputStream;

/**
 * The reader of a GameConnection: reads what arrives and, once no more bytes are waiting and the
 * bytes end at a line end (a page), dispatches them as one batch. On end of stream, error or stop
 * it closes the socket and logs out.
 */
final class ReceiveTask implements Runnable {
    private final GameConnection connection;

    ReceiveTask(GameConnection connection) {
        this.connection = connection;
    }

    public final void run() {
        GameConnection c = connection;
        InputStream in = GameConnection.inputOf(c);
        GameConnection.setReadBuffer(c, new byte[1024]);
        GameConnection.resetReadCount(c, 0);
        try {
            while (GameConnection.isRunning(c) && !GameConnection.isStopped(c)) {
                byte[] buffer = GameConnection.readBufferOf(c);
                int count = GameConnection.readCountOf(c);
                if (count == buffer.length) {
                    byte[] bigger = new byte[buffer.length * 2];
                    System.arraycopy(buffer, 0, bigger, 0, count);
                    buffer = GameConnection.setReadBuffer(c, bigger);
                }
                int n = in.read(buffer, count, buffer.length - count);
                if (n < 0) {
                    break;
                }
                count = GameConnection.addReadCount(c, n);
                if (count > 0 && in.available() == 0 && buffer[count - 1] == '\n') {
                    byte[] page = new byte[count];
                    System.arraycopy(buffer, 0, page, 0, count);
                    GameConnection.resetReadCount(c, 0);
                    TextUtil.dispatchBytes(page, GameConnection.sessionOf(c));
                }
            }
        } catch (Exception e) {
        }
        SocketWriter.close(c);
        // After a kick (running false) no reconnect is asked for.
        BaseClient.logout(GameConnection.isRunning(c));
    }
}
