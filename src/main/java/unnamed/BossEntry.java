package unnamed;

/**
 * One place of the 抢Boss list: the map (code and number) where the boss stands, shown by the
 * boss's name.
 */
final class BossEntry {
    final String name;
    final int number;
    private final String bossName;

    BossEntry(String mapCode, int mapNo, String bossName) {
        this.name = mapCode;
        this.number = mapNo;
        this.bossName = bossName;
    }

    public final String toString() {
        return this.bossName;
    }
}
