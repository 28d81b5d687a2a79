/*
 * Holds the bot's login and play settings in one shared instance and builds the bytes sent when
 * connecting. The static initializer creates an instance, every constructor call replaces it, and
 * setInstance replaces it only when given the matching key. buildConnectPayload writes a CONNECT
 * line carrying buildLoginTag, a fixed marker block, then buildHandshakePayload, which adds
 * character-name parts and statusTail only when Helper returns one expected value. readFrom and
 * writeTo persist a subset of the settings, plus the static timeStamp, in one fixed order that
 * both must share.
 */
package cn.jalvotia.robber;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import unnamed.StreamSerializable;

public final class RobberConfig implements StreamSerializable {

    /**
     * Trimmed on set and never persisted by writeTo.
     */
    private String nickname = "";
    private String characterName = "";
    /**
     * Encoded as one character by buildLoginTag; -1 makes isValid false.
     */
    private int ticketIndex = 1;
    private int mapId = 1;
    private int posX = 1;
    
    private boolean autoSell = false;

    /**
     * Appended after "|" in the handshake. setNickname, setPosX and setTicketIndex clear it, so
     * set it after those calls.
     */
    private transient String statusTail = "";
    private String serverHost = "203.0.113.155";
    /**
     * Port and read timeout are transient and not written by writeTo, so a reloaded config keeps
     * whatever values this object already holds.
     */
    private transient int serverPort = 5926;
    private transient int readTimeout = 35;

    private boolean fightInfoShown = false;
    private boolean reconnectEnabled = true;
    private int runMode = 1;
    /**
     * ReconnectWatchdog reads this as the seconds of inactivity allowed before it reports a
     * timeout.
     */
    private int retryCount = 20;

    public static String accountName = "";
    public static String password = "";
    public static String EQ_TOKEN = "EQ==";
    public static String deviceId = "";
    private static RobberConfig instance;

    /**
     * Static but written and read by the instance methods, so readFrom on any config overwrites it
     * for all of them.
     */
    private static long timeStamp = 800;

    public final String getNickname() {
        return nickname;
    }

    /**
     * Ignored unless the key matches.
     */
    public final void setTicketIndex(int val, String key) {
        if (!"mjsdv8xu".equals(key)) return;
        statusTail = "";
        ticketIndex = val;
    }

    public final void setNickname(String name) {
        if (name != null) {
            name = name.trim();
            statusTail = "";
            nickname = name;
        }
    }

    public final String getCharacterName() {
        return characterName;
    }

    public final void setCharacterName(String name) {
        characterName = name;
    }

    public final int getTicketIndex() {
        return ticketIndex;
    }

    public final int getMapId() {
        return mapId;
    }

    public final void setMapId(int id) {
        mapId = id;
    }

    public final int getPosX() {
        return posX;
    }

    public final void setPosX(int v) {
        statusTail = "";
        posX = v;
    }

    public final void setStatusTail(String s) {
        statusTail = s;
    }

    public final String getServerHost() {
        return serverHost;
    }

    public final void setServerHost(String h) {
        serverHost = h;
    }

    public final int getServerPort() {
        return serverPort;
    }

    public final void setServerPort(int p) {
        serverPort = p;
    }

    public final String getServerUrl() {
        return (new StringBuffer()).append("socket://").append(serverHost).append(":").append(serverPort).toString();
    }

    /**
     * Example: ticketIndex 12 and mapId 26 give "hzc1a", because 'W' + 12 is 'c' and 26 is "1a" in
     * hex.
     */
    public final String buildLoginTag() {
        StringBuffer buf = new StringBuffer();
        buf.append("hz");

        // Indexes 0 to 9 become '0' to '9', 10 to 14 become 'a' to 'e', and 15 to 23 become 'g' to
        // 'o'. Values above 23 add no character.
        if (ticketIndex <= 9) {
            buf.append((char) ('0' + ticketIndex));
        } else if (ticketIndex <= 14) {
            buf.append((char) ('W' + ticketIndex));
        } else if (ticketIndex <= 23) {
            buf.append((char) ('X' + ticketIndex));
        }

        buf.append(Integer.toHexString(mapId).toLowerCase());
        return buf.toString();
    }

    /**
     * Returns an empty array when the Helper check fails; any throwable is rethrown unchecked
     * through sneakyThrow.
     */
    public final byte[] buildHandshakePayload() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if ("c3FqdHlxanR5dw==".equals(cn.jalvotia.robber.Helper.get("qjty"))) {
                out.write(cn.jalvotia.robber.Packer.first(characterName));
                // Bytes 31, 30 and 29 separate the fields, and getBytes uses the platform default
                // charset.
                out.write(31);
                out.write(cn.jalvotia.robber.Packer.second(characterName));
                out.write(30);
                out.write("ds\n804.1HZ0000.N73.TP.null.75 0".getBytes());
                out.write(29);
                out.write((new StringBuffer()).append("|").append(statusTail).toString().getBytes());
                out.write("\n".getBytes());
                out.close();
            }
            return out.toByteArray();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * An IOException is printed and the bytes written so far are returned.
     */
    public final byte[] buildConnectPayload() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write("CONNECT ".getBytes());
            out.write(buildLoginTag().getBytes());
            out.write("\n".getBytes());
            out.write(0x80);
            out.write('^');
            out.write('u');
            out.write('^');
            out.write(0x80);
            out.write("kawa".getBytes());
            out.write("\n".getBytes());
            out.write(buildHandshakePayload());
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static RobberConfig getInstance() {
        return instance;
    }

    /**
     * -1 marks an unset number; a blank character name also fails.
     */
    public final boolean isValid() {
        return characterName != null && characterName.trim().length() > 0
            && ticketIndex != -1
            && mapId != -1
            && posX != -1;
    }

    public final boolean isFightInfoShown() {
        return fightInfoShown;
    }

    public final void setFightInfoShown(boolean v) {
        fightInfoShown = v;
    }

    public final boolean isReconnectEnabled() {
        return reconnectEnabled;
    }

    public final void setReconnectEnabled(boolean v) {
        reconnectEnabled = v;
    }

    public final int getReadTimeout() {
        return readTimeout;
    }

    public final int getRunMode() {
        return runMode;
    }

    public final void setRunMode(int mode) {
        // Any mode other than 2 falls back to 1.
        if (mode == 2) {
            runMode = mode;
        } else {
            runMode = 1;
        }
    }

    public static void setInstance(String key, RobberConfig config) {
        // A wrong key or a null config leaves the current instance in place.
        if (!"mjsdv8xu".equals(key) || config == null) return;
        instance = config;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRetryCount(int v) {
        retryCount = v;
    }

    /**
     * Must read in exactly the order writeTo writes, or every later field is misread.
     */
    public final void readFrom(DataInputStream in) throws IOException {
        ticketIndex = in.readInt();
        characterName = in.readUTF();
        mapId = in.readInt();
        posX = in.readInt();
        reconnectEnabled = in.readBoolean();
        runMode = in.readInt();
        serverHost = in.readUTF();
        fightInfoShown = in.readBoolean();
        retryCount = in.readInt();
        timeStamp = in.readLong();
        autoSell = in.readBoolean();
    }

    public final void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(ticketIndex);
        out.writeUTF(characterName);
        out.writeInt(mapId);
        out.writeInt(posX);
        out.writeBoolean(reconnectEnabled);
        out.writeInt(runMode);
        out.writeUTF(serverHost);
        out.writeBoolean(fightInfoShown);
        out.writeInt(retryCount);
        out.writeLong(timeStamp);
        out.writeBoolean(autoSell);
    }

    /**
     * Filled once by the static block and exposed only through getTasks with the key.
     */
    private static Vector taskNames = new TaskList();

    static {
        taskNames.addElement("飞机任务");
        taskNames.addElement("答题任务");
        taskNames.addElement("送餐任务");
        taskNames.addElement("火炬任务");
        taskNames.addElement("木头任务");
        taskNames.addElement("抢Boss");
        taskNames.addElement("天空跑环");
        taskNames.addElement("自动喊话");
        taskNames.addElement("段装任务");
        taskNames.addElement("声望任务");
        taskNames.addElement("鱼翅任务");
        taskNames.addElement("明晶任务");
        taskNames.addElement("封包任务");
        taskNames.addElement("远洋任务");
        instance = new RobberConfig();
    }

    public RobberConfig() {
        // Each new config becomes the shared instance, replacing the one made by the static block.
        instance = this;
    }

    public static Vector getTasks(String key) {
        // A wrong key gets a fresh empty Vector, so changes to it never reach the task list.
        return "mjsdv8xu".equals(key) ? taskNames : new Vector();
    }

    public static long getTimeStamp() {
        return timeStamp;
    }

    public static void setTimeStamp(long ts) {
        timeStamp = ts;
    }

    public final boolean isAutoSell() {
        return autoSell;
    }

    public final void setAutoSell(boolean v) {
        autoSell = v;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so checked throwables pass without a throws clause;
        // the return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
