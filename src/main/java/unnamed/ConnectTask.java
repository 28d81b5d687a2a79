/*
 * Opens a connection to the manager's address on a timed task and hands it to LinkManager under
 * the manager's lock. If the task became inactive in the meantime, it closes the new connection
 * instead.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

final class ConnectTask extends TimedTask {

	private final LinkManager manager;

	ConnectTask(LinkManager manager, int period) {
		super(period);
		this.manager = manager;
	}

	public final void run() {
		super.run();
		try {
			String address = LinkManager.getAddress(manager);
			boolean timeouts = true;
			int mode = Connector.READ_WRITE;
			SmsConnection smsConnection = new SmsConnection();
			Connection connection;
			if (address.startsWith("sms")) {
				connection = smsConnection;
			} else {
				XConnection xConnection = new XConnection();
				if (address.startsWith("sms")) {
					connection = xConnection;
				} else {
					// The final true argument asks Connector to report timeouts.
					connection = Connector.open(address, mode, timeouts);
				}
			}
			// This lock is also held by ReconnectWatchdog, so the stopped flag and the new
			// connection change together.
			synchronized (LinkManager.getLock(manager)) {
				if (active) {
					LinkManager.setStopped(manager, true);
					LinkManager.setConnection(manager, connection);
				} else {
					// the task was cancelled meanwhile, so the new connection is dropped
					if (connection != null) {
						connection.close();
					}
				}
			}
		} catch (IOException e) {
		}
	}

}
