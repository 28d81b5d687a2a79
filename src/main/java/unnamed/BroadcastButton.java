/*
 * A menu item that, when selected, opens the game manager's text editor for a broadcast message. A
 * static accessor exposes the screen that owns the item.
 */
package unnamed;

final class BroadcastButton extends MenuItem {
  private final MainMenuScreen owner;

  BroadcastButton(MainMenuScreen owner, String label) {
    super(label);
    this.owner = owner;
  }

  public final void onSelect(ClickEvent event) {
    GameManager.getInstance().openEditor(new TextInputField(this), 512, 0, "", true, "本线广播");
  }

  static MainMenuScreen getOwner(BroadcastButton button) {
    return button.owner;
  }
}
