/*
 * Plain mutable holder for an index that starts at -1 and for a level and count that both start at
 * 0; the setters store any value without checks.
 */
package unnamed;

public final class SelectionState {
    private int index = -1;
    private int level = 0, count = 0;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
