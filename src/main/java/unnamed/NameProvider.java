/*
 * Shared source of channel names. Interface fields are initialised in textual order, so the four
 * channel objects exist before NameProviderInitializer.initialize() runs.
 */
package unnamed;

interface NameProvider
{
   NameProvider lineBroadcast = new LineBroadcastChannel();
   NameProvider broadcast = new BroadcastChannel();
   NameProvider nearbyChat = new NearbyChatChannel();
   NameProvider petChat = new PetChatChannel();

   public abstract String getName();

   static boolean initialized = NameProviderInitializer.initialize();
}
