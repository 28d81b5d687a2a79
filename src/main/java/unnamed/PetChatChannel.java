package unnamed;

/**
 * Chat channel of 自动喊话 (副官聊天): getName() is the chat command prefix written before the message,
 * toString() the channel's label.
 */
final class PetChatChannel implements NameProvider {
    public final String getName() {
        return "7 62";
    }

    public final String toString() {
        return "副官聊天";
    }
}
