package unnamed;

/** A view that holds the main screen's menu entries and messages (ChatView implements it). */
public interface MenuHost {
}
