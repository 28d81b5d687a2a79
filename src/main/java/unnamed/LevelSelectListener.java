/*
 * Handles a pick from the equipment catalogue: the chosen node's children fill the sub-item
 * choices, and the forge task records the node and its name.
 */
package unnamed;

final class LevelSelectListener implements SelectListener {
     private final ChoiceGroup choices;

     private final ForgeTask forge;

     LevelSelectListener(ForgeTask forge, ChoiceGroup choiceGroup) {
         this.forge = forge;
         this.choices = choiceGroup;
     }

     public final void onChange(int i) {
         TreeNode equip = (TreeNode) ForgeTask.getEquipmentCatalog().elementAt(i);
         choices.setItems(new ItemList(equip.children));
         // A new sub-item listener is added on every change.
         choices.addSelectionListener(new SubItemSelectListener(this));
         ForgeTask.setSelectedEquip(forge, equip);
         // The first sub-item is selected after the forge task already holds the new node.
         choices.setSelectedIndex(0);
         this.forge.setEquipType(equip.name);
    }

     static ForgeTask getForge(LevelSelectListener listener) {
         return listener.forge;
     }
 }
