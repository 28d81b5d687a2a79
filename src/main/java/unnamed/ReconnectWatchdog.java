/*
 * Checks once a second, until the manager reports stopped, whether the link has been idle for
 * retryCount seconds, and then calls the callback's onTimeout.
 */
package unnamed;

final class ReconnectWatchdog implements Runnable {

	private final LinkManager manager;

	ReconnectWatchdog(LinkManager manager) {
		this.manager = manager;
	}

	public final void run() {
		while (!LinkManager.isStopped(manager)) {
			synchronized (LinkManager.getLock(manager)) {
				if (LinkManager.isStopped(manager)) {
					return;
				}
				// -1 means no activity was recorded yet; the time is reset and the loop continues
				// without sleeping.
				if (LinkManager.getLastActiveTime(manager) == -1L) {
					LinkManager.resetLastActive(manager);
					continue;
				}
				// Example: retryCount 20 fires once 20000 ms have passed since the last activity.
				if (System.currentTimeMillis()
						- LinkManager.getLastActiveTime(manager) >= cn.jalvotia.robber.RobberConfig
						.getInstance().getRetryCount() * 1000) {
					LinkManager.getCallback(manager).onTimeout();

					// Resetting after the callback makes the timeout fire at most once per idle
					// period.
					LinkManager.resetLastActive(manager);
				}
			}
			try {
				Thread.sleep(1000L);
			} catch (Exception e) {
                e.printStackTrace();
			}
		}
	}

}
