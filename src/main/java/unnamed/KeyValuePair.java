package unnamed;

/**
 * Mutable string pair whose text form is "<key>value", e.g. key "a" with value "b" gives "<a>b".
 */
public final class KeyValuePair {
    public String value = null;
    public String key = null;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String toString() {
        return "<" + this.key + ">" + this.value;
    }
}
