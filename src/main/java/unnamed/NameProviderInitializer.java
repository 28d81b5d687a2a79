package unnamed;

/**
 * Made by NameProvider's static initialisation, after the four channels exist. It holds nothing;
 * NameProvider never reads it. The interface's initialize() stands here: the emulator's class
 * loader refuses a static method on an interface.
 */
final class NameProviderInitializer {
   static boolean initialize()
   {
      new NameProviderInitializer();
      return true;
   }
}
