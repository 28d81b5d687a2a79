package unnamed;

/**
 * Chat channel of 自动喊话 (本线广播): getName() is the chat command prefix written before the message,
 * toString() the channel's label.
 */
final class LineBroadcastChannel implements NameProvider {
    public final String getName() {
        return "7 14";
    }

    public final String toString() {
        return "本线广播";
    }
}
