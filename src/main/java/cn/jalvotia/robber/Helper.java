package cn.jalvotia.robber;

/** Looks up a hidden string. It decodes nothing: the key comes back unchanged. */
public final class Helper {
    public static String get(String key) {
        return key;
    }
}
