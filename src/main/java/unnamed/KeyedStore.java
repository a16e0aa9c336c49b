/*
 * The base for typed stores. It boxes short ids into Short keys for the map inherited from
 * MapHolder.
 */
package unnamed;

public class KeyedStore extends MapHolder {
   protected final Object get(short id) {
       return map.get(new Short(id));
   }
   
   protected final void put(short id, Object holder) {
       map.put(new Short(id), holder);
   }
   
   public final void remove(short id) {
       map.remove(new Short(id));
   }
}
