package unnamed;

final class ToggleListener
    implements SelectListener
{
  ToggleListener(OptionsPanel optionspanel) {}

  public final void onSelected(int i)
  {
    ClientSession.getInstance().setEnabled(i == 1);
  }
}
