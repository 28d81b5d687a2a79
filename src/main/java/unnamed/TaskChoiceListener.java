package unnamed;

/**
 * 任务 choice of the options screen. It runs before ItemCreator: it records the chosen index and
 * empties the tab down to the choice row, so that ItemCreator appends only the new task's widgets.
 * The choice row stays, and with it the form's focus.
 */
final class TaskChoiceListener implements IndexListener {
    private final OptionsPanel options;
    private final ComponentContainer tab;
    private final ComponentContainer choiceRow;

    TaskChoiceListener(OptionsPanel options, ComponentContainer tab, ComponentContainer choiceRow) {
        this.options = options;
        this.tab = tab;
        this.choiceRow = choiceRow;
    }

    public final void onChange(int index) {
        OptionsPanel.setSelectedIndex(options, index);
        if (tab.getComponentCount() == 0) tab.add(choiceRow);
        while (tab.getComponentCount() > 1) tab.remove(tab.getComponent(1));
    }
}
