package unnamed;

/**
 * One fighter of a battle page ("person NNN name,type,level,hp,mp"); value is its position NNN,
 * the target of battle commands. A deputy is kept as the extra of its owner.
 */
public final class Unit {
    private String name;
    private int value, level, hp, mp;
    private Unit extra = null;

    public final void setName(String name) {
        this.name = name;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setHp(int hp) {
        this.hp = hp;
    }

    public final int getHp() {
        return hp;
    }

    public final void setMp(int mp) {
        this.mp = mp;
    }

    public final void addChild(Unit child) {
        this.extra = child;
    }

    public final Unit getExtra() {
        return extra;
    }

    /** A unit without HP left is out of the fight. */
    public final boolean isFinished() {
        return hp <= 0;
    }

    public final String toString() {
        return name + " " + level + "级 血" + hp + " 魔" + mp + (extra == null ? "" : "\n " + extra.toString());
    }
}
