/*
 * Recorder turns each listener callback into a short log entry such as "title 心之海;" and lets a
 * test wait until a given piece appears. The socket test creates a client directly through
 * BaseClient.createClient, with the Recorder as its only listener, and plays a login, a map move,
 * a fight and a server menu, checking the entries in the order they arrive. The two other tests
 * feed bytes through TextUtil.dispatchBytes without any connection.
 */
package unnamed;

import static org.junit.Assert.*;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;
import cn.jalvotia.robber.TextUtil;

import java.util.Vector;

import org.junit.Test;

import stub.GameServer;

/** The dispatcher's message rules: through a socket connection to the stand-in, and its batch rules. */
public class MessageDispatcherTest {

    /** Writes each callback it gets into a log. */
    static final class Recorder extends BaseEventListener {
        final StringBuffer log = new StringBuffer();

        /**
         * Synchronized and followed by notifyAll, so an await running on the test thread wakes as
         * soon as a callback from the connection's thread adds an entry.
         */
        synchronized void add(String s) {
            log.append(s).append(';');
            notifyAll();
        }

        /**
         * Waits in steps of at most 100 ms and checks again after each wake-up, so a missed notify
         * costs at most 100 ms; the final check decides the result at the deadline.
         */
        synchronized boolean await(String part, long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            while (log.toString().indexOf(part) < 0 && System.currentTimeMillis() < end)
                wait(100);
            return log.toString().indexOf(part) >= 0;
        }

        public void onLoginSuccess() { add("login"); }
        public void showNotice(String s) { add("title " + s); }
        public void showWarning(String s) { add("notice " + s); }
        public void showText(String s) { add("text " + s); }
        public void showExperience(int x, int y) { add("exp " + x + "," + y); }
        public void setItemList(Vector v) { add("items " + v); }
        public void showSilver(int i) { add("silver " + i); }
        public void refreshView() { add("endfight"); }
        public void showChoices(String t, String[] c) { add("menu " + t + "|" + c.length); }
        /**
         * Encodes a battle as the number of reserves, whether the first reserve has an extra, the
         * value of the first item, and the sizes of attackers and defenders together with the auto
         * flag; the socket test expects "1/true/101 skills 3 pets 2 auto true".
         */
        public void showPanel(BattleState b) {
            add("battle " + b.getReserves().size() + "/" + (((Unit) b.getReserves().elementAt(0)).getExtra() != null) + "/"
                + ((Unit) b.getItems().elementAt(0)).getValue() + " skills " + b.getAttackers().size() + " pets "
                + b.getDefenders().size() + " auto " + b.isAutoBattle());
        }
    }

    @Test
    public void rulesThroughASocketConnection() throws Exception {
        TestDevice.robber();
        GameServer server = TestDevice.server();
        RobberConfig.getInstance().setRunMode(1);
        RobberConfig.getInstance().setReconnectEnabled(false);
        Recorder r = new Recorder();
        Vector listeners = new Vector();
        listeners.addElement(r);
        // Set by hand because the client is created directly rather than through loginOrLogout;
        // finally waits for it to return to -2.
        Robber.loginState = 0;
        cn.jalvotia.robber.GameClient client = BaseClient.createClient(listeners);
        try {
            assertTrue(r.await("login;title 天空之城;", 5000));
            assertTrue(r.await("notice 公告：", 3000));
            // The client answers the notice by sending "ok".
            assertTrue("公告 answered", server.await("ok", 3000));
            client.sendMapMove("sea", 202);
            assertTrue(r.log.toString(), r.await("title 心之海;", 3000));
            client.sendLine("kill");
            assertTrue(r.log.toString(), r.await("battle 1/true/101 skills 3 pets 2 auto true;", 3000));
            // After the fight the gains arrive in this order: items, experience, end of fight,
            // silver.
            assertTrue(r.log.toString(), r.await("items [破剑];exp 600,300;endfight;silver 5;", 4000));
            client.sendLine("m5 2");
            assertTrue(r.await("menu 辅助物品|2", 3000));
        } finally {
            // markFinished ends the client; the loop waits up to 50 × 100 ms = 5 s for the state
            // to reach -2.
            client.markFinished();
            for (int i = 0; i < 50 && Robber.loginState != -2; i++)
                Thread.sleep(100);
        }
        assertEquals(-2, Robber.loginState);
    }

    @Test
    public void gainsAddUpEveryExperienceNumber() {
        Recorder r = new Recorder();
        MessageDispatcher d = new MessageDispatcher(null);
        d.addListener(r);
        TextUtil.dispatchBytes("<pmg>你得到了10点经验,副官5点经验\n".getBytes(), d);
        // Both numbers, 10 and 5, add up to the first experience value of 15 and the second is 0,
        // while the text after the comma is reported as an item.
        assertEquals("items [副官5点经验];exp 15,0;", r.log.toString());
    }

    @Test
    public void aFailedBatchIsNotParsedAgain() throws Exception {
        Recorder r = new Recorder();
        MessageDispatcher d = new MessageDispatcher(null);
        d.addListener(r);
        // The "<r>killcycle x" line makes this first batch fail after its title has been
        // dispatched; the next batch is parsed on its own and the failed one is not replayed, so
        // "title B" appears only once.
        TextUtil.dispatchBytes("<title>B\n<r>killcycle x\n".getBytes("UTF-8"), d);
        TextUtil.dispatchBytes("<title>A\n".getBytes("UTF-8"), d);
        assertEquals("title B;title A;", r.log.toString());
    }
}
