package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStoreManager {
	private static RecordStoreManager instance = null;
    static {
        try {
             instance = new RecordStoreManager("robber");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static RecordStoreManager getInstance() {
        return instance;
    }
	/** Here is the record store opened by this engine */
	private final RecordStore store;
	private final ObjectHashMap keyIndex;
	private final ObjectHashMap idIndex;
    private final int recordId;

    /**
     * With no store, every key names a separate record store. writeRecord, load and delete all
     * follow that mode.
     */
    public RecordStoreManager() {
		store = null;
		keyIndex = null;
		idIndex = null;
		recordId = -1;
	}
	/**
	 * Creates a new record store manager and opens the specified record store.
	 * @param storeName name of the record store to be opened.
	 */
	private RecordStoreManager(String storeName) throws IOException {
		super();
		try {
			store = RecordStore.openRecordStore(storeName, true);
			keyIndex = new ObjectHashMap();
			idIndex = new ObjectHashMap();
			// The record with the lowest id holds the key index.
			RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
			int lowest = Integer.MAX_VALUE;
			while(enumeration.hasNextElement()) {
				int id = enumeration.nextRecordId();
				if(id < lowest) lowest = id;
			}
			enumeration.destroy();
			// For an empty store, a count of zero is written. Being the first record, it gets the
			// lowest id and becomes the index record.
			if(lowest == Integer.MAX_VALUE) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				DataOutputStream data = new DataOutputStream(out);
				data.writeInt(0);
				byte[] buffer = out.toByteArray();
				recordId = store.addRecord(buffer, 0, buffer.length);
				data.close();
				out.close();
			} else {
				this.recordId = lowest;
				DataInputStream data = new DataInputStream(new ByteArrayInputStream(store.getRecord(lowest)));
				int size = data.readInt();
				for(int i = 0; i < size; i ++) {
					String name = data.readUTF();
					int id = data.readInt();
					Integer integer = new Integer(id);
					keyIndex.put(name, integer);
					idIndex.put(integer, name);
				}
				data.close();
			}
		} catch (RecordStoreException re) {
		    // Store errors are wrapped so callers handle a single exception type.
		    throw new IOException(re.toString());
		}
	}
	
	/**
	 * Returns the record id stored under the key, or -1 if the key is unknown.
	 * @param key the record key
	 * @return int
	 */
	public final int getRecordId(String key) {
		Integer integer = (Integer) keyIndex.get(key);
		return (integer != null) ? integer.intValue() : -1;
	}
	
	/**
	 * Stores the key/id pair and rewrites the index record.
	 */
	private void putIndexEntry(int id, String name) throws IOException, RecordStoreException {
		Integer integer = new Integer(id);
		keyIndex.put(name, integer);
		idIndex.put(integer, name);
		Object[] keys = keyIndex.keys();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(out);
		data.writeInt(keyIndex.size());
		for(int i = 0; i < keys.length; i ++) {
			String key = (String) keys[i];
			Integer value = (Integer) keyIndex.get(key);
			data.writeUTF(key);
			data.writeInt(value.intValue());
		}
		byte[] buffer = out.toByteArray();
		store.setRecord(recordId, buffer, 0, buffer.length);
		data.close();
		out.close();
	}

	/**
	 * Saves a copy of the specified object into a record accessible by the
	 * given key.
	 * @param object object to be saved.
	 * @param key key used to access the object.
	 * @exception IOException If an I/O erorr occured.
	 */
	public final void save(final Object object, final String key) throws IOException {
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	DataOutputStream data = new DataOutputStream(out);
    	ObjectStreams.writeObject(object, data);
		final byte[] buffer = out.toByteArray();
		data.close();
		out.close();
        writeRecord(key, null, buffer);
    }
	/**
	 * Saves a copy of the specified object, overwriting the record stored
	 * under newKey and making it accessible by oldKey instead.
	 * @param object object to be saved.
	 * @param oldKey key the object is saved under.
	 * @param newKey key of the existing record to overwrite.
	 * @exception IOException If an I/O erorr occured.
	 */
	public final void saveWithAlias(final Object object, final String oldKey,
			final String newKey) throws IOException {
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	DataOutputStream data = new DataOutputStream(out);
    	ObjectStreams.writeObject(object, data);
		final byte[] buffer = out.toByteArray();
		data.close();
		out.close();
        writeRecord(oldKey, newKey, buffer);
    }

    private void writeRecord(final String oldKey, final String newKey,
                             final byte[] buffer) throws IOException {
        try {
            if(store == null) {
                // The store named by oldKey keeps one record: the first existing record is
                // overwritten, otherwise one is added.
                RecordStore store = RecordStore.openRecordStore(oldKey, true);
                try {
                    int id = -1;
                    RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
                    if(enumeration.hasNextElement()) id = enumeration.nextRecordId();
                    enumeration.destroy();
                    if(id == -1) store.addRecord(buffer, 0, buffer.length);
                    else store.setRecord(id, buffer, 0, buffer.length);
                } finally {
                    store.closeRecordStore();
                }
            } else {
                int index = 0;
                // newKey's record is overwritten and re-keyed under oldKey. This throws if oldKey
                // already names a different record, or if newKey names none.
                if(newKey != null) {
                    index = getRecordId(newKey);
                    Integer id = new Integer(index);
                    if(index != -1) {
                        if(getRecordId(oldKey) != -1 && !oldKey.equals(newKey)) throw new IOException("key already used");
                        keyIndex.remove(newKey);
                        idIndex.remove(id);
                        store.setRecord(index, buffer, 0, buffer.length);
                        putIndexEntry(index, oldKey);
                    } else throw new IOException(newKey + " is unknown");
                } else {
                    // A plain save adds a new record. A key that is already indexed throws instead
                    // of overwriting.
                    index = getRecordId(oldKey);
                    if(index != -1) throw new IOException("key already used");
                    index = store.addRecord(buffer, 0, buffer.length);
                    putIndexEntry(index, oldKey);
                }
            }
        } catch (RecordStoreException re) {
            throw new IOException(re.toString());
        }
    }
	
	/**
	 * Loads the object specified by key.
	 * @exception IOException If an I/O error occured, or if key is not valid.
	 */
	public final Object load(String name) {
		try {
			try {
				byte[] buffer = null;
				if(store != null) {
					int id;
					if ((id = getRecordId(name)) == -1) {
						throw new IOException(name + " is unknown");
					}
					buffer = store.getRecord(id);
				} else {
					// Opened without create, so a missing store fails instead of being created
					// empty.
					RecordStore store = RecordStore.openRecordStore(name, false);
					RecordEnumeration enumeration = store.enumerateRecords(null, null, false);
					buffer = enumeration.nextRecord();
					enumeration.destroy();
					store.closeRecordStore();
				}
				DataInputStream data = new DataInputStream(new ByteArrayInputStream(buffer));
				Object object = ObjectStreams.readObject(data);
				return object;
			} catch (RecordStoreException re) {
				throw new IOException(re.toString());
			}
		} catch (Throwable thrown) {
			// Checked exceptions leave this method unchanged, even though it declares none. An
			// unknown key surfaces as an IOException.
			throw sneakyThrow(thrown);
		}
    }
    
    /**
     * Deletes the record stored under the given key and rewrites the index.
	 * @param name the record key
	 */
	public final void delete(final String name) {
		try {
			try {
				if(store == null) {
					RecordStore.deleteRecordStore(name);
					return;
				}
				// An empty index returns early. An unknown name deletes nothing, but the index is
				// still rewritten.
				if(keyIndex == null || keyIndex.isEmpty()) return;
				Integer integer = (Integer) keyIndex.remove(name);
				idIndex.remove(integer);
				if(integer != null) store.deleteRecord(integer.intValue());
				Object[] keys = keyIndex.keys();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				DataOutputStream data = new DataOutputStream(out);
				data.writeInt(keyIndex.size());
				for(int i = 0; i < keys.length; i ++) {
					String key = (String) keys[i];
					Integer value = (Integer) keyIndex.get(key);
					data.writeUTF(key);
					data.writeInt(value.intValue());
				}
				byte[] buffer = out.toByteArray();
				store.setRecord(recordId, buffer, 0, buffer.length);
				data.close();
				out.close();
			} catch(RecordStoreException re) {
				throw new IOException(re.toString());
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
