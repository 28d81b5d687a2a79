/*
 * Chat input field for the pet-chat item. It sends each non-blank line through
 * MainMenuScreen.sendCommand to the item's host screen, with a fixed prefix.
 */
package unnamed;

final class PetCommandSender extends ChatField
{

   private final PetChatMenuItem owner;

   protected final void onTextEntered(String s)
   {
      // Blank or null input is ignored, so an empty line sends nothing.
      if (s == null || s.trim().length() < 1)
         return;
      // The prefix and text are joined directly: "sit" is sent as "7 62sit".
      MainMenuScreen.sendCommand(PetChatMenuItem.getHost(owner), "7 62" + s);
   }

   public final TitledForm getScreen()
   {
      return PetChatMenuItem.getHost(owner);
   }

   PetCommandSender(PetChatMenuItem owner)
   {
      super();
      this.owner = owner;
   }
}
