package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

/**
 * Small pull parser for the map files: nextEvent gives 2 for a start tag, 3 for an end tag (also
 * after an empty tag "<a/>") and 1 at the end of the document. Text, comments and declarations are
 * skipped; attribute values are kept as written.
 */
final class XmlReader {
    private final Reader in;
    private String name = null;
    private Hashtable attributes = new Hashtable();
    private boolean pendingEnd = false;

    XmlReader(Reader in) {
        this.in = in;
    }

    int nextEvent() throws IOException {
        if (pendingEnd) {
            pendingEnd = false;
            return 3;
        }
        int c;
        do {
            c = in.read();
        } while (c != -1 && c != '<');
        if (c == -1) {
            return 1;
        }
        StringBuffer buf = new StringBuffer();
        while ((c = in.read()) != -1 && c != '>') {
            buf.append((char) c);
        }
        String tag = buf.toString().trim();
        if (tag.startsWith("?") || tag.startsWith("!")) {
            return nextEvent();
        }
        attributes.clear();
        if (tag.startsWith("/")) {
            name = tag.substring(1).trim();
            return 3;
        }
        if (tag.endsWith("/")) {
            pendingEnd = true;
            tag = tag.substring(0, tag.length() - 1);
        }
        int i = 0;
        while (i < tag.length() && tag.charAt(i) > ' ') i++;
        name = tag.substring(0, i);
        // key="value" or key='value' pairs
        int eq;
        while ((eq = tag.indexOf('=', i)) != -1) {
            String key = tag.substring(i, eq).trim();
            int open = eq + 1;
            while (open < tag.length() && tag.charAt(open) <= ' ') open++;
            if (open >= tag.length()) break;
            int close = tag.indexOf(tag.charAt(open), open + 1);
            if (close == -1) break;
            attributes.put(key, tag.substring(open + 1, close));
            i = close + 1;
        }
        return 2;
    }

    String getElementName() {
        return name;
    }

    String getAttribute(String key) {
        return (String) attributes.get(key);
    }
}
