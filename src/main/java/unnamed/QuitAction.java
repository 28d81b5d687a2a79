/*
 * Menu entry whose selection asks the robber of the owning main menu screen to confirm quitting.
 */
package unnamed;

final class QuitAction extends MenuItem {
   private final MainMenuScreen owner;

   QuitAction(MainMenuScreen owner, String label) {
      super(label);
      this.owner = owner;
   }

   public final void onSelect(ClickEvent event) {
      MainMenuScreen.getRobber(this.owner).confirmQuit();
   }
}
