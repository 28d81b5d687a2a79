/*
 * Holds a level teleport code and target index; toString builds the command text, so code 6001
 * gives "t l 6001".
 */
package unnamed;

public final class LevelTeleportInfo {
    int code = -1;
    MapMove destination = null;
    int targetIndex = -1;

    public LevelTeleportInfo(PathWalker walker, int code, int targetIndex) {
        this.code = code;
        this.targetIndex = targetIndex;
    }

    public final String toString() {
        return (new StringBuffer()).append("t l ").append(this.code).toString();
    }
}
