package unnamed;

import cn.jalvotia.robber.Robber;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * The HTTP engine's loop: until the engine is finished it POSTs the pending lines (each trimmed
 * and ended by '\n') and dispatches each non-empty response body as one batch; with nothing
 * pending it polls once a second. A short body is resumed with "?pos=N" on the next request.
 * Headers x-count, x-cid and x-sum carry the response count, the session id (<cid>) and its
 * checksum. An error ends the session; the engine then logs out.
 */
final class HttpWorker implements Runnable {
    private final HttpEngine engine;

    HttpWorker(HttpEngine engine) {
        this.engine = engine;
    }

    public final void run() {
        HttpEngine e = engine;
        try {
            while (!e.finished) {
                Vector items = HttpEngine.getPendingItems(e);
                if (items.isEmpty() && System.currentTimeMillis() - HttpEngine.getTimeMark(e) < 1000L) {
                    Thread.sleep(50);
                    continue;
                }
                StringBuffer body = new StringBuffer();
                while (!items.isEmpty()) {
                    body.append(((String) items.elementAt(0)).trim()).append('\n');
                    items.removeElementAt(0);
                }
                HttpEngine.setRequestBody(e, body.toString().getBytes("UTF-8"));
                exchange(e);
                HttpEngine.setTimeMark(e, System.currentTimeMillis());
            }
        } catch (Exception ex) {
            Robber.getInstance().showInfo("连接失败[" + ex.getMessage() + "]");
        }
        e.logout();
    }

    private static void exchange(HttpEngine e) throws IOException {
        String detail = HttpEngine.getErrorDetail(e);
        HttpConnection conn = HttpEngine.setConnection(e,
                (HttpConnection) Connector.open(e.getEndpoint() + (detail == null ? "" : detail)));
        try {
            e.setupConnection(conn);
            conn.setRequestProperty("x-count", String.valueOf(HttpEngine.getSendCount()));
            conn.setRequestProperty("x-cid", HttpEngine.getCurrentText(e));
            conn.setRequestProperty("x-sum", String.valueOf(HttpEngine.getChecksum(e)));
            OutputStream out = HttpEngine.setOutputStream(e, conn.openOutputStream());
            out.write(HttpEngine.getRequestBody(e));
            out.close();
            if (HttpEngine.setStatus(e, conn.getResponseCode()) != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + HttpEngine.getStatus(e));
            }
            InputStream in = HttpEngine.setInputStream(e, conn.openInputStream());
            if (detail == null) {
                int length = (int) conn.getLength();
                HttpEngine.setReadLimit(e, length);
                HttpEngine.setReadBuffer(e, new byte[length]);
                HttpEngine.resetReadPos(e, 0);
            }
            byte[] page = HttpEngine.getReadBuffer(e);
            if (HttpEngine.readChunk(e, in) >= page.length && page.length > 0) {
                e.sendBytes(page);
            }
            in.close();
        } finally {
            conn.close();
        }
    }
}
