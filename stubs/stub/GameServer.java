/*
 * A plain stand-in for the game's server, NOT the real one. It speaks the program's line protocol
 * (MessageDispatcher reads its replies) on 127.0.0.1 only, socket mode and HTTP mode on the same port (a
 * connection whose first line is "POST ..." is HTTP), prints every line it receives, and answers
 * from the small world state in World.java, one page (batch) per write with a short pause between
 * pages. Tests start it in-process: GameServer s = GameServer.start(0); s.port(); s.received();
 * s.drop(); s.stop(). By hand: mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.GameServer -Dexec.args=5926
 */
package stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public final class GameServer {
    static final long PAUSE = 150;

    private final ServerSocket server;
    private final World world = new World();
    private final Vector received = new Vector();
    private final Vector sockets = new Vector();
    private final Timer timer = new Timer(true);
    private Client http;          // the HTTP client's session (one HTTP client at a time)
    private boolean httpDropped;
    private int cid = 0;
    private volatile boolean stopped;

    private GameServer(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread t = new Thread(new Runnable() {
            public void run() {
                accept();
            }
        }, "stub-accept");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port). */
    public static GameServer start(int port) throws IOException {
        return new GameServer(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    public World world() {
        return world;
    }

    /** Every line received so far (connect lines and commands), oldest first. */
    public Vector received() {
        synchronized (received) {
            return new Vector(received);
        }
    }

    /** Waits up to millis for a received line that starts with prefix. */
    public boolean await(String prefix, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        synchronized (received) {
            for (int seen = 0;;) {
                for (; seen < received.size(); seen++)
                    if (((String) received.elementAt(seen)).startsWith(prefix))
                        return true;
                long left = end - System.currentTimeMillis();
                if (left <= 0)
                    return false;
                received.wait(left);
            }
        }
    }

    /** Drops the client's connection (socket closed; the next HTTP request is cut off), to try reconnects. */
    public void drop() {
        synchronized (sockets) {
            for (int i = 0; i < sockets.size(); i++)
                close((Socket) sockets.elementAt(i));
            sockets.removeAllElements();
        }
        synchronized (this) {
            if (http != null)
                httpDropped = true;
            http = null;
        }
        note("-- dropped the client's connection");
    }

    public void stop() {
        stopped = true;
        timer.cancel();
        try {
            server.close();
        } catch (IOException e) {
        }
        drop();
    }

    public static void main(String[] args) throws IOException {
        GameServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 5926);
        System.out.println("stand-in game server (not the real one) on 127.0.0.1:" + s.port() + ", socket and HTTP");
        while (true) {
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void accept() {
        while (!stopped) {
            try {
                final Socket s = server.accept();
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        serve(s);
                    }
                }, "stub-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            String first = readLine(in);
            if (first == null)
                return;
            if (first.startsWith("POST ") || first.startsWith("GET "))
                serveHttp(s, in, first);
            else
                serveSocket(s, in, first);
        } catch (IOException e) {
        } finally {
            close(s);
        }
    }

    /** Socket mode: the connect lines, then the login answer, then one command a line. */
    private void serveSocket(Socket s, InputStream in, String line) throws IOException {
        synchronized (sockets) {
            sockets.addElement(s);
        }
        Client c = new Client(s.getOutputStream());
        boolean loggedIn = false;
        while (line != null) {
            log(line);
            if (!loggedIn) {
                // The handshake line holds 0x1D; without an account the client stops after the marker line.
                boolean login = line.indexOf(World.GS) >= 0;
                String stray = null;
                if (!login && line.endsWith("kawa")) {
                    s.setSoTimeout(400);
                    try {
                        line = readLine(in);
                        if (line == null || line.indexOf(World.GS) >= 0) continue;
                        // Any other line after the marker also logs in, then is answered.
                        stray = line;
                        log(line);
                    } catch (SocketTimeoutException e) {
                    } finally {
                        s.setSoTimeout(0);
                    }
                    login = true;
                }
                if (login) {
                    loggedIn = true;
                    c.page(world.loginPage(null));
                    c.page(world.noticePage());
                    if (stray != null) world.handle(stray, c);
                }
            } else {
                world.handle(line, c);
            }
            line = readLine(in);
        }
        note("-- socket client closed the connection");
        c.close();
        synchronized (sockets) {
            sockets.removeElement(s);
        }
    }

    /** HTTP mode: each POST's body holds lines; the response carries one waiting page (or nothing). */
    private void serveHttp(Socket s, InputStream in, String requestLine) throws IOException {
        int length = 0;
        boolean chunked = false;
        for (String h; (h = readLine(in)) != null && h.length() > 0;) {
            String l = h.toLowerCase();
            if (l.startsWith("content-length:"))
                length = Integer.parseInt(l.substring(15).trim());
            else if (l.startsWith("transfer-encoding:") && l.indexOf("chunked") >= 0)
                chunked = true;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (chunked) {
            for (int n; (n = Integer.parseInt(readLine(in).trim(), 16)) > 0; readLine(in))
                body.write(readFully(in, n));
        } else {
            body.write(readFully(in, length));
        }
        Client c;
        synchronized (this) {
            if (httpDropped) {
                httpDropped = false;
                note("-- cut off " + requestLine);
                return;
            }
            c = http;
            if (c == null) {
                note("-- HTTP login: " + requestLine);
                http = c = new Client(null);
                c.page(world.loginPage(String.valueOf(++cid)));
                c.page(world.noticePage());
            }
        }
        String[] lines = World.split(new String(body.toByteArray(), "UTF-8"), '\n', 9999);
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].length() > 0) {
                log(lines[i]);
                world.handle(lines[i], c);
            }
        }
        byte[] page = c.poll().getBytes("UTF-8");
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: " + page.length
            + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
        out.write(page);
        out.flush();
    }

    /** One client's pages: a socket client's writer sends them with a pause between; HTTP polls them. */
    private final class Client implements World.Out {
        private final Vector pages = new Vector();
        private final OutputStream out;
        private boolean closed;

        Client(OutputStream out) {
            this.out = out;
            if (out != null) {
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        write();
                    }
                }, "stub-writer");
                t.setDaemon(true);
                t.start();
            }
        }

        public synchronized void page(String page) {
            pages.addElement(page);
            notifyAll();
        }

        public void later(long millis, final Runnable r) {
            timer.schedule(new TimerTask() {
                public void run() {
                    synchronized (world) {
                        r.run();
                    }
                }
            }, millis);
        }

        synchronized String poll() {
            if (pages.isEmpty())
                return "";
            String p = (String) pages.elementAt(0);
            pages.removeElementAt(0);
            return p;
        }

        synchronized void close() {
            closed = true;
            notifyAll();
        }

        private void write() {
            try {
                while (true) {
                    String p;
                    synchronized (this) {
                        while (pages.isEmpty() && !closed)
                            wait();
                        if (closed)
                            return;
                        p = poll();
                    }
                    out.write(p.getBytes("UTF-8"));
                    out.flush();
                    Thread.sleep(PAUSE);
                }
            } catch (Exception e) {
            }
        }
    }

    private static void note(String text) {
        System.out.println("stub: " + text);
    }

    private void log(String line) {
        StringBuffer b = new StringBuffer("stub< ");
        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            b.append(ch < 0x20 ? "^" + (char) (ch + 64) : String.valueOf(ch));
        }
        System.out.println(b);
        synchronized (received) {
            received.addElement(line);
            received.notifyAll();
        }
    }

    /** A line of bytes up to '\n' (dropped, as is a '\r' before it), as UTF-8; null at the end. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) != -1 && ch != '\n')
            b.write(ch);
        if (ch == -1 && b.size() == 0)
            return null;
        String s = new String(b.toByteArray(), "UTF-8");
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        for (int off = 0, r; off < n; off += r)
            if ((r = in.read(b, off, n - off)) < 0)
                throw new IOException("short body");
        return b;
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
        }
    }
}
