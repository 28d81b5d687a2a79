package unnamed;

import javax.microedition.io.Connection;

/**
 * Opens a connection on a ConnectTask thread while a ReconnectWatchdog calls the callback's
 * onTimeout after 超时 (RobberConfig.getRetryCount()) seconds without a result.
 */
final class LinkManager {
    private final String address;
    private final SocketConnector callback;
    private final Object lock = new Object();
    private boolean stopped = false;
    private Connection connection = null;
    private long lastActiveTime = -1L;
    private ConnectTask task = null;

    LinkManager(String address, SocketConnector callback) {
        this.address = address;
        this.callback = callback;
    }

    /** Waits until the connection is open, or cancelled by cancel(); returns null then. */
    final Connection open() {
        task = new ConnectTask(this, 0);
        synchronized (lock) {
            new Thread(task).start();
            new Thread(new ReconnectWatchdog(this)).start();
            while (!stopped) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
            return connection;
        }
    }

    /** Abandons the attempt: a connection that opens later is closed by its task. */
    static void cancel(LinkManager m) {
        synchronized (m.lock) {
            m.task.active = false;
            setStopped(m, true);
        }
    }

    static String getAddress(LinkManager m) {
        return m.address;
    }

    static Object getLock(LinkManager m) {
        return m.lock;
    }

    /** Called under the lock. */
    static void setStopped(LinkManager m, boolean stopped) {
        m.stopped = stopped;
        m.lock.notifyAll();
    }

    static boolean isStopped(LinkManager m) {
        return m.stopped;
    }

    static void setConnection(LinkManager m, Connection connection) {
        m.connection = connection;
    }

    static long getLastActiveTime(LinkManager m) {
        return m.lastActiveTime;
    }

    static void resetLastActive(LinkManager m) {
        m.lastActiveTime = System.currentTimeMillis();
    }

    static SocketConnector getCallback(LinkManager m) {
        return m.callback;
    }
}
