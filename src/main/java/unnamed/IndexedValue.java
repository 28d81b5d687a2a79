package unnamed;

/** A menu entry's 1-based index and its "+N" value; ranked by value, ascending (ForgeTask's forge list). */
final class IndexedValue {
    private final int index;
    private final int value;

    IndexedValue(int index, int value) {
        this.index = index;
        this.value = value;
    }

    int getIndex() {
        return index;
    }

    int getValue() {
        return value;
    }

    int compareTo(IndexedValue other) {
        return value - other.value;
    }
}
