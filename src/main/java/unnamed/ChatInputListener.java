/*
 * Forwards text typed into a chat editor to the game as a chat command, skipping null or
 * whitespace-only input, and reports the main menu screen that owns the chat menu item.
 */
package unnamed;

final class ChatInputListener extends ChatField {
   private final ChatMenuItem menuItem;

   ChatInputListener(ChatMenuItem menuItem) {
      this.menuItem = menuItem;
   }

   protected final void onTextEntered(String text) {
      if (text == null) {
         ;
      } else if (text.trim().length() < 1) {
         ;
      } else {
         MainMenuScreen.sendCommand(ChatMenuItem.getOwner(this.menuItem), "chat " + text);
      }
   }

   public final TitledForm getScreen() {
      return ChatMenuItem.getOwner(this.menuItem);
   }
}
