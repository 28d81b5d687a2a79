/*
 * Menu entry whose selection asks the owning main menu screen to open its data panel.
 */
package unnamed;

final class OptionsAction extends MenuItem {
   private final MainMenuScreen owner;

   OptionsAction(MainMenuScreen owner, String label) {
      super(label);
      this.owner = owner;
   }

   public final void onSelect(ClickEvent event) {
      this.owner.openDataPanel();
   }
}
