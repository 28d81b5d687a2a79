package cn.jalvotia.robber;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import unnamed.MessageDispatcher;

/**
 * Text helpers: field splitting and the framing of received bytes into messages.
 */
public final class TextUtil {

    /**
     * Cuts s at each sep. Trailing empty fields are dropped: "a|b|" gives {"a", "b"}, "" gives {}.
     */
    public static String[] split(String s, String sep) {
        Vector parts = new Vector();
        int start = 0;
        int i;
        while ((i = s.indexOf(sep, start)) != -1) {
            parts.addElement(s.substring(start, i));
            start = i + sep.length();
        }
        parts.addElement(s.substring(start));
        while (parts.size() > 0 && ((String) parts.lastElement()).length() == 0) {
            parts.removeElementAt(parts.size() - 1);
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * One batch: the UTF-8 bytes are cut into lines at '\n' ('\r' dropped), each line is added
     * to the dispatcher, then the batch is processed once.
     */
    public static void dispatchBytes(byte[] bytes, MessageDispatcher dispatcher) {
        String text;
        try {
            text = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            text = new String(bytes);
        }
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                dispatcher.addMessage(line.toString());
                line.setLength(0);
            } else if (c != '\r') {
                line.append(c);
            }
        }
        if (line.length() > 0) {
            dispatcher.addMessage(line.toString());
        }
        dispatcher.processMessages();
    }
}
