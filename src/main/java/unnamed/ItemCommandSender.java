/*
 * Chat input field for the nearby-chat item. It sends each non-blank line through
 * MainMenuScreen.sendCommand to the item's host screen, with a fixed prefix.
 */
package unnamed;

final class ItemCommandSender extends ChatField
{

   private final NearbyChatMenuItem owner;

   protected final void onTextEntered(String s)
   {
      // Null or whitespace-only text is ignored, so nothing is sent for an empty entry.
      if (s == null || s.trim().length() < 1)
         return;
      // The text follows the prefix directly, so "go" becomes "7 11go".
      MainMenuScreen.sendCommand(NearbyChatMenuItem.getHost(owner), "7 11" + s);
   }

   public final TitledForm getScreen()
   {
      return NearbyChatMenuItem.getHost(owner);
   }

   ItemCommandSender(NearbyChatMenuItem nearbychatmenuitem)
   {
      super();
      owner = nearbychatmenuitem;
   }
}
