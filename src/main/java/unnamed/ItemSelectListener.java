package unnamed;

/**
 * On a selection change, sets the forge task's target to the text of the selected equipment's
 * child at the chosen index; nothing happens while no equipment is selected.
 */
final class ItemSelectListener
    implements SelectListener
{

  ItemSelectListener(ForgeTask forgetask)
  {
    forge = forgetask;
  }

  public final void onChange(int i)
  {
    if(ForgeTask.getSelectedEquip(forge) != null)
      forge.setTargetName(ForgeTask.getSelectedEquip(forge).children.elementAt(i).toString());
  }

  private final ForgeTask forge;
}
