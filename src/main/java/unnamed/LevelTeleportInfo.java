package unnamed;

public final class LevelTeleportInfo {
    int levelId = -1;
    MapMove move = null;
    int index = -1;

    public LevelTeleportInfo(PathWalker walker, int levelId, int index) {
        this.levelId = levelId;
        this.index = index;
    }

    public final String toString() {
        return (new StringBuffer()).append("t l ").append(this.levelId).toString();
    }
}
