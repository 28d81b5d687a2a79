package unnamed;

/** Main-menu chat entry: opens the text editor, and its PetCommandSender sends "7 62"+text. */
final class PetChatMenuItem extends MenuItem {
   private final MainMenuScreen owner;

   PetChatMenuItem(MainMenuScreen owner, String label) {
      super(label);
      this.owner = owner;
   }

   public final void onSelect(ClickEvent event) {
      GameManager.getInstance().openEditor(new PetCommandSender(this), 512, 0, "", true, getLabel());
   }

   static MainMenuScreen getHost(PetChatMenuItem item) {
      return item.owner;
   }
}
