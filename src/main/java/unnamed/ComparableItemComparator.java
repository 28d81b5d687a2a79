package unnamed;

final class ComparableItemComparator
    implements ObjectComparator
{
  ComparableItemComparator(ForgeTask forgetask)
  {
  }

  public final int compare(Object obj, Object obj1)
  {
    return ((ComparableItem)obj).compareTo((ComparableItem)obj1);
  }
}
