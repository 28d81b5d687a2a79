package unnamed;

import static org.junit.Assert.*;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stub.GameServer;

/** Log in and out through Robber over a socket and over HTTP, reconnect after a drop, connect timeout. */
public class ConnectionTest {
    private Robber robber;
    private GameServer server;
    private RobberConfig config;

    @Before
    public void setUp() throws Exception {
        robber = TestDevice.robber();
        server = TestDevice.server();
        config = RobberConfig.getInstance();
        config.setCharacterName("tester,secret");
        config.setRunMode(1);
        config.setReconnectEnabled(false);
        // connectAbandonedAfterTimeout sets this to 1 and expects the attempt to be given up only
        // after at least 900 ms, so the count acts as the connect wait in seconds.
        config.setRetryCount(20);
    }

    @After
    public void tearDown() throws Exception {
        if (Robber.loginState != -2)
            robber.loginOrLogout();
        assertTrue(state(-2, 5000));
    }

    private static boolean state(int wanted, long millis) throws InterruptedException {
        // Polls every 50 ms until the state matches, and returns false as soon as the deadline
        // passes without a match.
        for (long end = System.currentTimeMillis() + millis; Robber.loginState != wanted; Thread.sleep(50))
            if (System.currentTimeMillis() > end)
                return false;
        return true;
    }

    private int connects() {
        int n = 0;
        // Each login adds one line, so a login followed by a relogin after a drop counts 2.
        for (int i = 0; i < server.received().size(); i++)
            if (((String) server.received().elementAt(i)).startsWith("CONNECT hz11"))
                n++;
        return n;
    }

    @Test
    public void socketLoginAndLogout() throws Exception {
        robber.loginOrLogout();
        assertTrue("<log_suc> reached", state(1, 5000));
        assertTrue(robber.getSession() instanceof GameConnection);
        assertEquals(1, connects());
        // The padded line arrives as "sinfo", so sendLine trims before sending.
        robber.getSession().sendLine("  sinfo  ");
        assertTrue(server.await("sinfo", 3000));
        robber.loginOrLogout();
        assertTrue("logged out", state(-2, 3000));
    }

    @Test
    public void httpLogin() throws Exception {
        config.setRunMode(2);
        robber.loginOrLogout();
        assertTrue("<log_suc> reached", state(1, 5000));
        assertTrue(robber.getSession() instanceof GameHttpRequest);
        robber.getSession().sendLine("sinfo");
        assertTrue(server.await("sinfo", 3000));
        robber.loginOrLogout();
        assertTrue("logged out", state(-2, 3000));
    }

    @Test
    public void droppedConnectionLogsInAgain() throws Exception {
        config.setReconnectEnabled(true);
        robber.loginOrLogout();
        assertTrue(state(1, 5000));
        server.drop();
        // After the drop the state first falls to -2; with reconnect on, the scheduled relogin
        // then reaches 1 within 8 s.
        assertTrue("logout steps after the drop", state(-2, 3000));
        assertTrue("Robber.scheduleRelogin logged in again", state(1, 8000));
        assertEquals(2, connects());
    }

    @Test
    public void connectAbandonedAfterTimeout() throws Exception {
        // Binding to port 0 takes a free port, and closing it leaves a port with no listener, so
        // the connect fails.
        ServerSocket closed = new ServerSocket(0);
        config.setServerPort(closed.getLocalPort());
        closed.close();
        config.setRetryCount(1);
        long start = System.currentTimeMillis();
        robber.loginOrLogout();
        // The state is still 0 right after the call, because loginOrLogout returns while the
        // connect is pending.
        assertEquals(0, Robber.loginState);
        assertTrue("abandoned and reported", state(-2, 4000));
        // With a retry count of 1, giving up takes at least 900 ms.
        assertTrue(System.currentTimeMillis() - start >= 900);
    }
}
