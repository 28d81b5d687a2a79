package unnamed;

final class ItemSelectListener implements SelectListener {
    private final LevelSelectListener listener;

    ItemSelectListener(LevelSelectListener levelSelect) {
        this.listener = levelSelect;
    }

    /**
     * Maps index k in the selected equipment's item list to an item name. Does nothing when no
     * equipment is selected.
     */
    public final void onSelect(int k) {
        if (ForgeTask.getSelectedEquip(LevelSelectListener.getTask(this.listener)) != null)
            LevelSelectListener.getTask(this.listener).selectItem(ForgeTask.getSelectedEquip(LevelSelectListener.getTask(this.listener)).items
                    .elementAt(k).toString());
    }
}
