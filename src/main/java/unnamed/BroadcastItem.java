package unnamed;

/** Main-menu chat entry: opens the text editor, and its CommandSender sends "7 61"+text. */
final class BroadcastItem extends MenuItem {
   private final MainMenuScreen owner;

   BroadcastItem(MainMenuScreen owner, String label) {
      super(label);
      this.owner = owner;
   }

   public final void onSelect(ClickEvent event) {
      GameManager.getInstance().openEditor(new CommandSender(this), 512, 0, "", true, getLabel());
   }

   static MainMenuScreen getMenu(BroadcastItem item) {
      return item.owner;
   }
}
