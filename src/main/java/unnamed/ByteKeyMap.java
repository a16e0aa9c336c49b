/*
 * Stores and fetches values in the inherited hashtable under boxed byte keys.
 */
package unnamed;

public class ByteKeyMap extends MapHolder {
    protected final Object getByKey(byte key) {
        return map.get(new Byte(key));
    }

    protected final void putByKey(byte key, Object value) {
        map.put(new Byte(key), value);
    }
}
