/*
 * Selection listener that turns a menu index into a required-items spec string for the WoodQuest
 * menu it was built with.
 */
package unnamed;

final class ActionMenuListener implements SelectListener {
    private final WoodQuest menu;

    ActionMenuListener(WoodQuest menu) {
        this.menu = menu;
    }

    @Override
    public final void onChange(int index) {
        // Each index from 0 to 5 picks one fixed spec string. Any other index, negative ones
        // included, clears the requirement by passing null.
        switch(index) {
            case 0:
                WoodQuest.setRequiredItems(menu, "105:8002;5002");
                break;
            case 1:
                WoodQuest.setRequiredItems(menu, "132:6001");
                break;
            case 2:
                WoodQuest.setRequiredItems(menu, "111:6001");
                break;
            case 3:
                WoodQuest.setRequiredItems(menu, "160:6001");
                break;
            case 4:
                WoodQuest.setRequiredItems(menu, "170:6001");
                break;
            case 5:
                WoodQuest.setRequiredItems(menu, "180:8001");
                break;
            default:
                WoodQuest.setRequiredItems(menu, (String) null);
                break;
        }
    }
}
