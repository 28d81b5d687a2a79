/*
 * Sorts an object array in place with a shell sort driven by an ObjectComparator. The class is
 * itself a comparator that orders objects by their toString() text.
 */
package unnamed;

public final class ShellSorter implements ObjectComparator {
    static {
        new ShellSorter();
    }

    private ShellSorter() {
    }

    /**
     * Uses String.compareTo, so the order is by UTF-16 code units; for example, "B" sorts before
     * "a".
     */
    public final int compare(Object first, Object second) {
        String a = first.toString();
        String b = second.toString();

        return a.compareTo(b);
    }

    public static void sort(Object[] objects, ObjectComparator comparator) {
        ObjectComparator c = comparator;
        Object[] array = objects;

        // Gaps run 3 then 1. The last pass, at gap 1, is an insertion sort that leaves the array
        // fully sorted.
        int gap = 3;

        int i;
        Object temp;
        int j;

        while(true) {
            i = 0;

            while(i < array.length) {
                j = i;
                temp = array[i];

                while(true) {
                    if(j < gap) {
                        break;
                    }

                    if(!(c.compare(array[j - gap], temp) > 0)) {
                        break;
                    }

                    array[j] = array[j - gap];
                    j -= gap;
                }

                array[j] = temp;
                ++i;
            }

            if(gap == 1) {
                return;
            }

            gap >>= 1;
        }
    }
}
