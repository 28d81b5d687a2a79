package unnamed;

/**
 * Made by NameProvider's static initialisation, after the four channels exist. It holds nothing;
 * NameProvider never reads it.
 */
final class NameProviderInitializer {
}
