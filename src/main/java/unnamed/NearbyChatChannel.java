package unnamed;

/**
 * Chat channel of 自动喊话 (附近聊天): getName() is the chat command prefix written before the message,
 * toString() the channel's label.
 */
final class NearbyChatChannel implements NameProvider {
    public final String getName() {
        return "7 11";
    }

    public final String toString() {
        return "附近聊天";
    }
}
