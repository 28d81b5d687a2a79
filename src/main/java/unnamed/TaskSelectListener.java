package unnamed;

/**
 * 任务 choice of the options screen. It runs before ItemCreator: it records the chosen index and
 * empties the tab down to the choice row, so that ItemCreator appends only the new task's widgets.
 */
final class TaskSelectListener implements IndexListener {
    private final OptionsPanel options;
    private final ComponentContainer tab;
    private final ComponentContainer choiceRow;

    TaskSelectListener(OptionsPanel options, ComponentContainer tab, ComponentContainer choiceRow) {
        this.options = options;
        this.tab = tab;
        this.choiceRow = choiceRow;
    }

    public final void onChange(int index) {
        OptionsPanel.setSelectedIndex(options, index);
        tab.removeAll();
        tab.add(choiceRow);
    }
}
