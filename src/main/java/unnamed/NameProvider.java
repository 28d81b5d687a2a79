package unnamed;

interface NameProvider
{
   NameProvider factoryA = new PrimaryNameProvider();
   NameProvider factoryB = new SecondaryNameProvider();
   NameProvider factoryC = new TertiaryNameProvider();
   NameProvider factoryD = new QuaternaryNameProvider();

   public abstract String getName();

   static boolean initialized = NameProviderInitializer.initialize();
}
