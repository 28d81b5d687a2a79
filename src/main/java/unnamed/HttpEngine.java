/*
 * Base for an HTTP client that queues outgoing text lines and holds the connection, its streams, a
 * request body and a read buffer. The constructor queues a handshake line and starts an HttpWorker
 * on this engine. The static package-level accessors let code outside the class store the
 * connection and streams, set the read limit and buffer, and fill the buffer through readChunk.
 * showTip keeps a character checksum of the latest tip text. Subclasses supply the endpoint and
 * may change the request headers.
 */
package unnamed;

import cn.jalvotia.robber.Robber;
import cn.jalvotia.robber.RobberConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.HttpConnection;

/**
 * HTTP 通信引擎抽象基类，继承 BaseClient，
 * 管理 HttpConnection 及其输入输出流、发送队列和读取缓冲区。
 */
public abstract class HttpEngine extends BaseClient {

    // --- HTTP 连接与流 ---
    private HttpConnection connection = null;
    /**
     * Shared by every engine and incremented after each sendBytes call. It starts at 1, so after n
     * sends it reads n + 1.
     */
    private static long sendCount = 1;
    private int status = 0;
    /**
     * readChunk sets this to "?pos=" plus the read position when the stream ends early, and clears
     * it once the whole buffer is filled.
     */
    private String errorDetail = null;

    private OutputStream outputStream = null;
    private InputStream inputStream  = null;

    // --- 发送队列 ---
    private Vector pendingItems = new Vector();

    // --- HTTP 请求体 ---
    private byte[] requestBody = null;

    // --- 校验和 ---
    private int checksum = 0;

    // --- 时间标记 ---
    private long timeMark = -1L;

    // --- 读取缓冲区 ---
    private int readPos = 0;
    /**
     * readPos moves from 0 toward readLimit as readChunk fills readBuffer. readLimit must not
     * exceed the buffer length, or read() is asked to write past the array end.
     */
    private int readLimit = 0;
    private byte[] readBuffer = null;

    // --- 当前文本记录 ---
    private String currentText = "";

    /** 创建 HttpEngine 实例（受保护访问），将握手数据加入发送队列并启动工作线程 */
    protected HttpEngine(Vector listeners) {
        super(listeners);
        try {
            // The handshake is queued before the worker thread starts, so it comes ahead of any
            // line queued later.
            sendLine(new String(RobberConfig.getInstance().buildHandshakePayload(), "UTF-8"));
            finished = false;
            new Thread(new HttpWorker(this)).start();
        } catch (UnsupportedEncodingException e) {
            Robber.getInstance().showInfo("初始化Http引擎失败");
        }
    }

    // ========== 发送队列操作 ==========

    /**
     * 将一行文本加入发送队列。
     * 空文本或只含空白的文本会被忽略。
     */
    public final void sendLine(String line) {
        if (line == null || line.trim().length() <= 0) return;
        this.pendingItems.addElement(line);
    }

    // ========== 连接与协议 ==========

    public final Connection openConnection() {
        return this.connection;
    }

    /**
     * HTTP 模式不支持原始字节写入，直接抛出异常。
     */
    public final void writeBytes(byte[] b) {
        throw new RuntimeException("不支持的操作");
    }

    protected abstract String getEndpoint();

    /**
     * 配置连接属性，子类可重写以自定义 HTTP 头部。
     */
    protected void setupConnection(HttpConnection conn) throws IOException {
        conn.setRequestMethod(HttpConnection.POST);
        conn.setRequestProperty("Connection", "close");
        conn.setRequestProperty("Pragma", "no-cache");
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        conn.setRequestProperty("accept", "text/plain");
    }

    protected final void sendBytes(byte[] data) {
        super.sendBytes(data);
        ++sendCount;
    }

    /**
     * Stores the line as currentText and recomputes the checksum as the sum of its char codes. For
     * example, "AB" gives 65 + 66 = 131.
     */
    public final void showTip(String line) {
        super.showTip(line);
        this.currentText = line;
        this.checksum = 0;

        for (int i = 0; i < line.length(); ++i) {
            this.checksum += line.charAt(i);
        }

    }

    /**
     * A hint resets the checksum to 0 but leaves currentText holding the last tip.
     */
    public final void showHint(String message) {
        super.showHint(message);
        this.checksum = 0;
    }

    public final void resetView() {
        super.resetView();
        this.logout();
    }

    /**
     * These static accessors give code in this package access to the private fields. Each setter
     * returns the value it stored.
     */
    static int getStatus(HttpEngine engine) {
        return engine.status;
    }

    static String getErrorDetail(HttpEngine engine) {
        return engine.errorDetail;
    }

    static HttpConnection setConnection(HttpEngine engine, HttpConnection connection) {
        engine.connection = connection;
        return connection;
    }

    static HttpConnection getConnection(HttpEngine engine) {
        return engine.connection;
    }

    static OutputStream setOutputStream(HttpEngine engine, OutputStream outputStream) {
        engine.outputStream = outputStream;
        return outputStream;
    }

    static String getCurrentText(HttpEngine engine) {
        return engine.currentText;
    }

    static OutputStream getOutputStream(HttpEngine engine) {
        return engine.outputStream;
    }

    static int setStatus(HttpEngine engine, int status) {
        engine.status = status;
        return status;
    }

    static InputStream setInputStream(HttpEngine engine, InputStream inputStream) {
        engine.inputStream = inputStream;
        return inputStream;
    }

    static InputStream getInputStream(HttpEngine engine) {
        return engine.inputStream;
    }

    /**
     * 以每次最多 128 字节的方式读入缓冲区，直到读满 readLimit 或流结束；
     * 流提前结束时记录当前位置，返回已读取的位置。
     */
    static int readChunk(HttpEngine target, InputStream input) throws IOException {
        while (target.readPos < target.readLimit) {
            // Each read asks for at most 128 bytes. For example, readPos 300 and readLimit 400
            // request 100, while readPos 0 and readLimit 400 request 128.
            int chunk = target.readLimit - target.readPos > 128 ? 128 : target.readLimit - target.readPos;
            int bytesRead = input.read(target.readBuffer, target.readPos, chunk);
            if (bytesRead < 0) {
                target.errorDetail = new StringBuffer().append("?pos=").append(target.readPos).toString();
                break;
            }
            target.readPos += bytesRead;
        }

        // The error text is cleared only when readPos reaches the full buffer length. If readLimit
        // is below that length, an earlier error text stays.
        if (target.readPos >= target.readBuffer.length) {
            target.errorDetail = null;
        }

        return target.readPos;
    }

    static long getTimeMark(HttpEngine engine) {
        return engine.timeMark;
    }

    static Vector getPendingItems(HttpEngine engine) {
        return engine.pendingItems;
    }

    static long setTimeMark(HttpEngine engine, long timeMark) {
        engine.timeMark = timeMark;
        return timeMark;
    }

    static long getSendCount() {
        return sendCount;
    }

    static byte[] setRequestBody(HttpEngine engine, byte[] requestBody) {
        engine.requestBody = requestBody;
        return requestBody;
    }

    static byte[] getRequestBody(HttpEngine engine) {
        return engine.requestBody;
    }

    static int getChecksum(HttpEngine engine) {
        return engine.checksum;
    }

    static int setReadLimit(HttpEngine engine, int readLimit) {
        engine.readLimit = readLimit;
        return readLimit;
    }

    static byte[] setReadBuffer(HttpEngine engine, byte[] readBuffer) {
        engine.readBuffer = readBuffer;
        return readBuffer;
    }

    /** 将读取位置归零，参数不使用 */
    static int resetReadPos(HttpEngine engine, int ignored) {
        engine.readPos = 0;
        return 0;
    }

    static byte[] getReadBuffer(HttpEngine engine) {
        return engine.readBuffer;
    }
}
