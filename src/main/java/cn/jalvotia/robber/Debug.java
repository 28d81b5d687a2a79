package cn.jalvotia.robber;

/**
 * When set, MessageDispatcher passes each message on to the listeners.
 */
public final class Debug {
    public static boolean enabled = true;
}
