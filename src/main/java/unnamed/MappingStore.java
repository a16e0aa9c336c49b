/*
 * A KeyedStore of ShortMap slot tables, which ImageCache uses for sprite mappings.
 */
package unnamed;

public final class MappingStore extends KeyedStore {
   public final ShortMap getMap(short id) {
      return (ShortMap)get(id);
   }

   public final void put(short id, ShortMap map) {
      put(id, (Object)map);
   }
}
