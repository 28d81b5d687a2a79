package unnamed;

/** Main-menu chat entry: opens the text editor, and its ItemCommandSender sends "7 11"+text. */
final class NearbyChatMenuItem extends MenuItem {
   private final MainMenuScreen owner;

   NearbyChatMenuItem(MainMenuScreen owner, String label) {
      super(label);
      this.owner = owner;
   }

   public final void onSelect(ClickEvent event) {
      GameManager.getInstance().openEditor(new ItemCommandSender(this), 512, 0, "", true, getLabel());
   }

   static MainMenuScreen getHost(NearbyChatMenuItem item) {
      return item.owner;
   }
}
