package cn.jalvotia.robber;

/** Hides the code's own strings. It decodes nothing: the input comes back unchanged. */
public final class TextCodec {
    public static String decode(String s) {
        return s;
    }
}
