package cn.jalvotia.robber;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.BaseClient;
import unnamed.ChatView;
import unnamed.ClickEvent;
import unnamed.ClientSession;
import unnamed.CommandListener;
import unnamed.DataList;
import unnamed.GameManager;
import unnamed.KeyLabel;
import unnamed.MainMenuScreen;
import unnamed.MenuItem;
import unnamed.RecordStoreManager;
import unnamed.SellFilter;
import unnamed.TaskManager;
import unnamed.TitledForm;

/**
 * The MIDlet, a singleton: loads the saved settings ("config", "fight"), shows the main screen,
 * logs in and out, logs in again after a drop when 重连 is on, and quits after a confirmation.
 */
public final class Robber extends MIDlet implements CommandListener {
    /** 1 online, 0 connecting, -1 logout requested, -2 offline. */
    public static int loginState = -2;
    /** Seconds without a fight before a task sends "kill". */
    public static int killDelay;
    private static Robber instance;

    private MainMenuScreen mainView;
    private GameClient session;
    /** The last drop was a logout the user asked for: no re-login. */
    private boolean logoutRequested;
    private MenuItem quitYes;
    private Timer timer;

    public static Robber getInstance() {
        return instance;
    }

    protected void startApp() {
        if (mainView != null) {
            mainView.onShow();
            return;
        }
        instance = this;
        RecordStoreManager store = RecordStoreManager.getInstance();
        if (store != null) {
            RobberConfig config = RobberConfig.getInstance();
            try {
                if (store.getRecordId("config") != -1) RobberConfig.setInstance("mjsdv8xu", (RobberConfig) store.load("config"));
            } catch (Exception e) {
                // a record that does not read keeps the defaults (the half-read object made itself the instance)
                RobberConfig.setInstance("mjsdv8xu", config);
            }
            try {
                if (store.getRecordId("fight") != -1) ClientSession.setInstance((ClientSession) store.load("fight"));
            } catch (Exception e) {
            }
        }
        DataList.loadList();
        TaskManager.setRobber(this);
        killDelay = 30;
        GameManager.getInstance().setDisplay(Display.getDisplay(this));
        mainView = new MainMenuScreen(this);
        mainView.onShow();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /** Logs in when offline (with valid settings), otherwise logs out or cancels the connecting. */
    public void loginOrLogout() {
        // this login, or this logout, replaces a pending re-login
        MainMenuScreen.setSwitchPending(mainView, false);
        if (loginState == -2) {
            if (!RobberConfig.getInstance().isValid()) {
                showInfo("请先在设置中填写帐号和密码");
                return;
            }
            logoutRequested = false;
            loginState = 0;
            showInfo("正在登录...");
            Vector listeners = new Vector();
            listeners.addElement(TaskManager.getInstance());
            listeners.addElement(ClientSession.getInstance());
            listeners.addElement(SellFilter.getInstance());
            listeners.addElement(mainView);
            session = BaseClient.createClient(listeners);
        } else if (session != null) {
            logoutRequested = true;
            loginState = -1;
            session.markFinished();
            try {
                Connection c = session.openConnection();
                if (c != null) c.close();
            } catch (IOException e) {
            }
        }
    }

    /** After a drop: with 重连 on, and unless the user logged out, logs in again after 3 seconds. */
    public void scheduleRelogin() {
        if (logoutRequested || !RobberConfig.getInstance().isReconnectEnabled()) return;
        MainMenuScreen.setSwitchPending(mainView, true);
        showInfo("3秒后重新登录");
        if (timer == null) timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // 登录/注销, or turning 重连 off, in the meantime cancels the pending login
                if (MainMenuScreen.isSwitchPending(mainView) && loginState == -2
                    && RobberConfig.getInstance().isReconnectEnabled()) loginOrLogout();
            }
        }, 3000L);
    }

    /** Asks before quitting: 确定 ends the MIDlet, 取消 goes back to the main screen. */
    public void confirmQuit() {
        TitledForm ask = new TitledForm("退出");
        ask.add(new KeyLabel("确定要退出吗？"));
        quitYes = new MenuItem("确定");
        ask.addCommand(new MenuItem("取消"));
        ask.addCommand(quitYes);
        ask.setListener(this);
        ask.onShow();
    }

    public void onCommand(ClickEvent event) {
        if (event.getCommand() != quitYes) {
            mainView.onShow();
            return;
        }
        if (loginState != -2) loginOrLogout();
        destroyApp(true);
        notifyDestroyed();
    }

    /** Writes a line to the log view. */
    public void showInfo(String text) {
        getOutput().showMessage(text);
    }

    public GameClient getSession() {
        return session;
    }

    public ChatView getOutput() {
        return mainView.getLog();
    }

    public MainMenuScreen getMainView() {
        return mainView;
    }
}
