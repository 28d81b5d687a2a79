/*
 * Choosing index 1 enables silver heal in the client session; any other index disables it.
 */
package unnamed;

final class ToggleListener
    implements SelectListener
{
  ToggleListener(OptionsPanel optionspanel) {}

  public final void onChange(int i)
  {
    ClientSession.getInstance().setSilverHealEnabled(i == 1);
  }
}
