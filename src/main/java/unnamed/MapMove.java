/*
 * Record of a named map move with an index, a destination and a steps list, printed as "map move
 * <name> <index>".
 */
package unnamed;

import java.util.Vector;

/**
 * 地图移动记录。
 */
public final class MapMove {
    String name = null;
    int index = -1;
    String destination = null;

    Vector steps = new Vector();

    /**
     * The walker argument is not stored.
     */
    public MapMove(PathWalker walker, String name, int index, String destination) {
        this.name = name;
        this.index = index;
        this.destination = destination;
    }

    public final String toString() {
        return new StringBuffer().append("map move ").append(this.name).append(" ").append(this.index).toString();
    }
}
