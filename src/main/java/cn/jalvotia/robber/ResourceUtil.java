package cn.jalvotia.robber;

import java.io.IOException;
import java.io.InputStream;

/** Loads resources of the jar. decode hands its input back unchanged (the resources ship plain). */
public final class ResourceUtil {

    /** The bytes of the resource at path, or an empty array when it is missing. */
    public static byte[] loadResource(String path) {
        InputStream in = ResourceUtil.class.getResourceAsStream(path);
        if (in == null) {
            return new byte[0];
        }
        try {
            byte[] buf = new byte[1024];
            int n = 0;
            int r;
            while ((r = in.read(buf, n, buf.length - n)) != -1) {
                n += r;
                if (n == buf.length) {
                    byte[] bigger = new byte[buf.length * 2];
                    System.arraycopy(buf, 0, bigger, 0, n);
                    buf = bigger;
                }
            }
            byte[] data = new byte[n];
            System.arraycopy(buf, 0, data, 0, n);
            return data;
        } catch (IOException e) {
            return new byte[0];
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    public static byte[] decode(byte[] data, byte key) {
        return data;
    }
}
