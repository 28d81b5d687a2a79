/*
 * Orders two IndexedValue objects by their own compareTo; any other type fails the casts.
 */
package unnamed;

final class ComparableItemComparator
    implements ObjectComparator
{
  ComparableItemComparator(ForgeTask forgetask)
  {
  }

  public final int compare(Object obj, Object obj1)
  {
    return ((IndexedValue)obj).compareTo((IndexedValue)obj1);
  }
}
