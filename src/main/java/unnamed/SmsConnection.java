package unnamed;

import javax.microedition.io.Connection;

/**
 * The connection ConnectTask hands out for "sms" addresses (no messaging API here: nothing to open).
 */
final class SmsConnection implements Connection {
    public void close() {
    }
}
