package unnamed;

/**
 * Chat channel of 自动喊话 (广播): getName() is the chat command prefix written before the message,
 * toString() the channel's label.
 */
final class BroadcastChannel implements NameProvider {
    public final String getName() {
        return "7 61";
    }

    public final String toString() {
        return "广播";
    }
}
