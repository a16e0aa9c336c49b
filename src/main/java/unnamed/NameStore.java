/*
 * A KeyedStore of strings, where SoundPlayer keeps effect resource names by id.
 */
package unnamed;

public final class NameStore extends KeyedStore {
   
    public final void put(short id, String data) {
        put(id, (Object)data);
    }
    
    public final String getName(short id) {
        return (String)get(id);
    }
}
