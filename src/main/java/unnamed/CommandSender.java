/*
 * Chat input field for the broadcast item. Each non-blank line of text goes through
 * MainMenuScreen.sendCommand to that item's menu, with a fixed prefix placed in front.
 */
package unnamed;

final class CommandSender extends ChatField
{

   private final BroadcastItem owner;

   protected final void onTextEntered(String s)
   {
      // Null, empty and whitespace-only input is dropped, so no bare prefix is ever sent.
      if (s == null || s.trim().length() < 1)
         return;
      // The prefix is joined with no separator, so "hi" is sent as "7 61hi".
      MainMenuScreen.sendCommand(BroadcastItem.getMenu(owner), "7 61" + s);
   }

   public final TitledForm getScreen()
   {
      return BroadcastItem.getMenu(owner);
   }

   CommandSender(BroadcastItem owner)
   {
      super();
      this.owner = owner;
   }
}
