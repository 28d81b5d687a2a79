/*
 * Menu entry that opens a chat editor when selected; the editor's listener reaches back to the
 * owning main menu screen through the static getOwner accessor.
 */
package unnamed;

final class ChatMenuItem extends MenuItem {
   private final MainMenuScreen owner;

   ChatMenuItem(MainMenuScreen owner, String label) {
      super(label);
      this.owner = owner;
   }

   public final void onSelect(ClickEvent event) {
      GameManager.getInstance().openEditor(new ChatInputListener(this), 512, 0, "", true, "线服聊天");
   }

   static MainMenuScreen getOwner(ChatMenuItem item) {
      return item.owner;
   }
}
