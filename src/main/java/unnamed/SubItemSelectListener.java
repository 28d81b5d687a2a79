/*
 * On a choice change, sets the forge task's target name to the chosen child of its selected
 * equipment.
 */
package unnamed;

final class SubItemSelectListener implements SelectListener {
    private final LevelSelectListener listener;

    SubItemSelectListener(LevelSelectListener levelSelect) {
        this.listener = levelSelect;
    }

    public final void onChange(int k) {
        // With no equipment selected the change is ignored; otherwise k must index that
        // equipment's children.
        if (ForgeTask.getSelectedEquip(LevelSelectListener.getForge(this.listener)) != null)
            LevelSelectListener.getForge(this.listener).setTargetName(ForgeTask.getSelectedEquip(LevelSelectListener.getForge(this.listener)).children
                    .elementAt(k).toString());
    }
}
