package cn.jalvotia.robber;

/** Text helper of the packet task (封包任务). */
public final class Util {
    /**
     * Turns the user's packet text into one "|"-separated list: line breaks separate entries like
     * "|", and blank entries are dropped. "a\r\nb||c|" gives "a|b|c".
     */
    public static String normalize(String s) {
        StringBuffer out = new StringBuffer();
        int start = 0;
        for (int i = 0; i <= s.length(); i++) {
            char c = i < s.length() ? s.charAt(i) : '|';
            if (c == '|' || c == '\n' || c == '\r') {
                String part = s.substring(start, i);
                if (part.trim().length() > 0) {
                    if (out.length() > 0) out.append('|');
                    out.append(part);
                }
                start = i + 1;
            }
        }
        return out.toString();
    }
}
