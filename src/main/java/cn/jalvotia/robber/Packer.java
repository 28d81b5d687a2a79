package cn.jalvotia.robber;

/** Splits the 帐＋密 text "account,password" into its halves, as bytes, for the login handshake. */
public final class Packer {
    /** The account: the text before the first comma (all of it without a comma). */
    public static byte[] first(String s) {
        int i = s.indexOf(',');
        return (i == -1 ? s : s.substring(0, i)).trim().getBytes();
    }

    /** The password: the text after the first comma (empty without a comma). */
    public static byte[] second(String s) {
        int i = s.indexOf(',');
        return (i == -1 ? "" : s.substring(i + 1)).trim().getBytes();
    }
}
