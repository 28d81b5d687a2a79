/*
 * Holds a shared list of name strings loaded from a bundled resource. loadList decodes the
 * resource bytes, splits them on newline bytes into UTF-8 strings and installs the result.
 * getEntry and indexOfEntry then look names up by position or by equality.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * 名称列表管理。
 * <p>
 * 从资源文件 /data/list.dat 加载名称列表，每行一个名称。
 * </p>
 */
public final class DataList {

    /**
     * Starts empty, so until loadList installs a list, indexOfEntry returns -1 and getEntry
     * throws.
     */
    private static Vector entries = new Vector();

    /** 返回指定索引处的条目 */
    public static String getEntry(int i) {
        return entries.elementAt(i).toString();
    }

    /**
     * 从 /data/list.dat 加载列表。
     * 资源解码后按换行符分割，每行一个 UTF-8 字符串；
     * 遇到空行时才替换当前列表。
     */
    public static void loadList() {
        byte[] rawData = cn.jalvotia.robber.ResourceUtil.loadResource("/data/list.dat");
        byte len = (byte) rawData.length;
        cn.jalvotia.robber.ResourceUtil.decode(rawData, len);

        int pos = 0;
        Vector parsed = new Vector();

        while (pos < rawData.length) {
            int end = pos;
            while (end < rawData.length && rawData[end] != '\n') {
                ++end;
            }

            // A line of zero length ends the list: for example, bytes "a\nb\n\n" yield "a" at pos
            // 0 and "b" at pos 2, then end == pos at 4, which installs [a, b].
            if (end == pos) {
                entries = parsed;
                return;
            }

            byte[] line = new byte[end - pos];
            System.arraycopy(rawData, pos, line, 0, line.length);
            String s;
            try {
                s = new String(line, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 is unavailable, the previous list stays in place.
                return;
            }
            parsed.addElement(s);
            pos = end + 1;
        }
    }

    /** 查找名字对应的索引，未找到返回 -1 */
    public static int indexOfEntry(String name) {
        return entries.indexOf(name);
    }
}
