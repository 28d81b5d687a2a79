package unnamed;

import java.io.OutputStream;
import java.util.Vector;

/**
 * The writer of a GameConnection: sends the queued byte arrays in order; when the connection is
 * stopped or kicked it closes the socket, which ends the reader.
 */
final class SocketWriter implements Runnable {
    private final GameConnection connection;

    SocketWriter(GameConnection connection) {
        this.connection = connection;
    }

    public final void run() {
        GameConnection c = connection;
        Vector queue = GameConnection.sendQueueOf(c);
        OutputStream out = GameConnection.outputOf(c);
        try {
            while (GameConnection.isRunning(c) && !GameConnection.isStopped(c)) {
                if (queue.isEmpty()) {
                    Thread.sleep(50);
                    continue;
                }
                out.write(GameConnection.setWriteBuffer(c, (byte[]) queue.elementAt(0)));
                out.flush();
                queue.removeElementAt(0);
            }
        } catch (Exception e) {
        }
        close(c);
    }

    static void close(GameConnection c) {
        try {
            GameConnection.socketOf(c).close();
        } catch (Exception e) {
        }
    }
}
