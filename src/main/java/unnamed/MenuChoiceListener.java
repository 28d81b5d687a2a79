/*
 * Turns a choice change into a run mode. Index 1 sets run mode 2 and selects the last server
 * address; any other index sets run mode 1 and selects entry 0.
 */
package unnamed;

/** 菜单选择监听 — 处理选项点击事件 */
final class MenuChoiceListener implements SelectListener {
    private final ChoiceGroup menu;
    MenuChoiceListener(OptionsPanel host, ChoiceGroup menu) {
        this.menu=menu;
    }

    public final void onChange(int idx){
        if (idx == 1) {
            cn.jalvotia.robber.RobberConfig.getInstance().setRunMode(2);
            menu.setSelectedIndex(OptionsPanel.getServerAddresses().size() - 1);
        } else {
            cn.jalvotia.robber.RobberConfig.getInstance().setRunMode(1);
            menu.setSelectedIndex(0);
        }
    }
}
