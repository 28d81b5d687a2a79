package unnamed;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;

import java.io.IOException;
import java.lang.reflect.Field;

import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;

import stub.GameServer;

/**
 * Test support, not a test: starts MicroEmulator's device headless once per JVM (as
 * org.microemu.app.Headless does, with RMS in memory) so that lcdui and RMS work in tests, starts
 * the program's MIDlet as MicroEmulator would, and starts the stand-in game server (stubs/).
 */
public final class TestDevice {
    private static MIDlet host;
    private static GameServer server;

    /** Device, display and record stores; call it before RecordStoreManager or lcdui is touched. */
    public static synchronized MIDlet start() {
        if (host == null) {
            org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", Host.class.getName()});
            host = Host.instance;
        }
        return host;
    }

    /** The program's MIDlet, started once (startApp) as MicroEmulator starts it. */
    public static synchronized Robber robber() throws Exception {
        start();
        if (Robber.getInstance() == null)
            MIDletBridge.getMIDletAccess(new Robber()).startApp();
        return Robber.getInstance();
    }

    /** A fresh stand-in on a free port of 127.0.0.1 (the previous one stops); the config points at it. */
    public static synchronized GameServer server() throws IOException {
        start();
        if (server != null)
            server.stop();
        server = GameServer.start(0);
        RobberConfig config = RobberConfig.getInstance();
        config.setServerHost("127.0.0.1");
        config.setServerPort(server.port());
        return server;
    }

    /** The lines of the main screen's log view. */
    public static String log() throws Exception {
        Field f = ChatLogView.class.getDeclaredField("lines");
        f.setAccessible(true);
        return f.get(Robber.getInstance().getOutput()).toString();
    }

    /** The MIDlet that holds the device while no program MIDlet runs. */
    public static final class Host extends MIDlet {
        static Host instance;

        protected void startApp() {
            instance = this;
        }

        protected void pauseApp() {
        }

        protected void destroyApp(boolean unconditional) {
        }
    }
}
