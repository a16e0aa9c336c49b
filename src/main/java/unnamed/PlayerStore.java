/*
 * A KeyedStore of media Players, where SoundPlayer keeps its loaded, prefetched music tracks by
 * id.
 */
package unnamed;

import javax.microedition.media.Player;

public final class PlayerStore extends KeyedStore {
   public final Player getPlayer(short id) {
      return (Player)get(id);
   }

   public final void put(short id, Player player) {
      put(id, (Object)player);
   }
}
