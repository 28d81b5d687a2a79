package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/** The key/id index of RecordStoreManager: a Hashtable with its keys as an array. */
public final class ObjectHashMap {
    private final Hashtable table = new Hashtable();

    public final Object put(Object key, Object value) {
        return table.put(key, value);
    }

    public final Object get(Object key) {
        return table.get(key);
    }

    /** A null key removes nothing. */
    public final Object remove(Object key) {
        return key == null ? null : table.remove(key);
    }

    public final Object[] keys() {
        Object[] keys = new Object[table.size()];
        int i = 0;
        for (Enumeration e = table.keys(); e.hasMoreElements();) keys[i++] = e.nextElement();
        return keys;
    }

    public final int size() {
        return table.size();
    }

    public final boolean isEmpty() {
        return table.isEmpty();
    }
}
