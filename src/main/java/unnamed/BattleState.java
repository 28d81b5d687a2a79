/*
 * Holds one battle setup: two lists of Unit entries (reserves and items), two lists of Task
 * entries, and an auto/manual flag. Callers fill the lists through the add methods and read them
 * through getters that return the live Vectors, so edits made through a returned Vector show up
 * here. Only countItems and toString walk the Unit lists.
 */
package unnamed;

import java.util.Vector;

import cn.jalvotia.robber.Task;

public final class BattleState {
    private Vector reserveItems;
    private Vector items;
    private Vector skills;
    private Vector pets;
    private boolean autoBattle;

    public final void addItem(Unit item) {
        this.items.addElement(item);
    }

    public final void addReserve(Unit item) {
        this.reserveItems.addElement(item);
    }

    public final void addSkill(Task task) {
        this.skills.addElement(task);
    }

    public final void addPet(Task task) {
        this.pets.addElement(task);
    }

    public final Vector getReserves() {
        return this.reserveItems;
    }

    public final Vector getItems() {
        return this.items;
    }

    /**
     * Returns the Vector that addSkill fills.
     */
    public final Vector getAttackers() {
        return this.skills;
    }

    /**
     * Returns the Vector that addPet fills.
     */
    public final Vector getDefenders() {
        return this.pets;
    }

    public final boolean isAutoBattle() {
        return this.autoBattle;
    }

    public final void setAutoBattle(boolean mode) {
        this.autoBattle = mode;
    }

    /**
     * Counts each item once and each reserve once, plus one more for a reserve whose getExtra() is
     * non-null. For example, 2 items and 3 reserves, one of them with an extra, give 2 + 3 + 1 =
     * 6.
     */
    public final int countItems() {
        int i = this.items.size();
        int j = 0;

        while(j < this.reserveItems.size()) {
            Unit item = (Unit)this.reserveItems.elementAt(j);
            i++;

            if(item.getExtra() != null) {
                i++;
            }

            ++j;
        }

        return i;
    }

    /**
     * Renders the mode line ("战斗模式：" then 自动 for auto or 手动 for manual), then one line per
     * reserve, then one line per item, each ending in a newline.
     */
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("战斗模式：");
        buffer.append(this.autoBattle ? "自动" : "手动");
        buffer.append("\n");

        int i = 0;
        while(i < this.reserveItems.size()) {
            Unit item = (Unit)this.reserveItems.elementAt(i);
            buffer.append(item.toString());
            buffer.append("\n");
            ++i;
        }

        i = 0;
        while(i < this.items.size()) {
            Unit item = (Unit)this.items.elementAt(i);
            buffer.append(item.toString());
            buffer.append("\n");
            ++i;
        }

        return buffer.toString();
    }

    public BattleState() {
        this.reserveItems = new Vector();
        this.items = new Vector();
        this.skills = new Vector();
        this.pets = new Vector();
        this.autoBattle = false;
    }
}
