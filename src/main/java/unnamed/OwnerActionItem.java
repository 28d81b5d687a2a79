package unnamed;

/**
 * Menu entry that opens the owner's data panel.
 */
final class OwnerActionItem extends MenuItem {
   private final MainMenuScreen owner;

   OwnerActionItem(MainMenuScreen owner, String label) {
      super(label);
      this.owner = owner;
   }

   public final void onSelect(ClickEvent event) {
      this.owner.openDataPanel();
   }
}
