/*
 * A KeyedStore of short arrays, where ImageCache keeps interleaved sequences.
 */
package unnamed;

public final class SequenceStore extends KeyedStore {
   public final void put(short id, short[] data) {
      put(id, (Object)data);
   }
}
