package unnamed;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;

import java.io.IOException;

import javax.microedition.io.SocketConnection;

/**
 * Connects a GameConnection (连接 高速): opens the server's socket through a LinkManager, which
 * gives up after 超时 seconds, queues the connect lines and starts the reader and writer.
 */
final class SocketConnector implements Runnable {
    private final GameConnection connection;
    private LinkManager link = null;

    SocketConnector(GameConnection connection) {
        this.connection = connection;
    }

    public final void run() {
        RobberConfig config = RobberConfig.getInstance();
        link = new LinkManager(config.getServerUrl(), this);
        try {
            SocketConnection socket = (SocketConnection) link.open();
            if (socket == null) {
                throw new IOException("超时");
            }
            GameConnection.setSocket(connection, socket);
            GameConnection.setInput(connection, socket.openInputStream());
            GameConnection.setOutput(connection, socket.openOutputStream());
            connection.enqueue(config.buildConnectPayload());
            GameConnection.startStreams(connection);
        } catch (IOException e) {
            Robber.getInstance().showInfo("连接失败[" + e.getMessage() + "]");
            BaseClient.logout(true);
        }
    }

    /** The watchdog's call when the connect has not finished in time: it is abandoned. */
    final void onTimeout() {
        LinkManager.cancel(link);
    }
}
