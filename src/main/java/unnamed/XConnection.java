package unnamed;

import javax.microedition.io.Connection;

/**
 * ConnectTask's second special connection (nothing to open).
 */
final class XConnection implements Connection {
    public void close() {
    }
}
