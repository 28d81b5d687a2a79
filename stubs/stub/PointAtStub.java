/*
 * The step before a run against the stand-in (stub.GameServer): points the program's saved server
 * host at this machine. It runs as a MIDlet inside MicroEmulator's own RMS setup (Headless with
 * --rms file: the record stores of a MIDlet started by class name live in ~/.microemulator/suite-null/,
 * the same files org.microemu.app.Main uses) and, with the program's own classes, saves record "config"
 * of store "robber": the saved RobberConfig (or a new one) with serverHost 127.0.0.1 and, when given,
 * the account text. Usage: mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.PointAtStub [-Dexec.args=ACCOUNT]
 */
package stub;

import cn.jalvotia.robber.RobberConfig;

import javax.microedition.midlet.MIDlet;

import unnamed.RecordStoreManager;

public final class PointAtStub extends MIDlet {
    static String account = "";

    public static void main(String[] args) {
        account = args.length > 0 ? args[0] : "";
        org.microemu.app.Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", PointAtStub.class.getName()});
        System.exit(0);
    }

    protected void startApp() {
        try {
            RecordStoreManager store = RecordStoreManager.getInstance();
            if (store.getRecordId("config") != -1)
                RobberConfig.setInstance("mjsdv8xu", (RobberConfig) store.load("config"));
            RobberConfig config = RobberConfig.getInstance();
            config.setServerHost("127.0.0.1");
            if (account.length() > 0)
                config.setCharacterName(account);
            if (store.getRecordId("config") != -1)
                store.saveWithAlias(config, "config", "config");
            else
                store.save(config, "config");
            System.out.println("saved config: serverHost " + config.getServerHost() + ", account '"
                + config.getCharacterName() + "' (port " + config.getServerPort() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
