/*
 * Releases a finished sound effect. On the endOfMedia event it drops the player from SoundPlayer's
 * list, then deallocates and closes it.
 */
package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

final class EndOfMediaListener implements PlayerListener {
   public final void playerUpdate(Player player, String event, Object data) {
      if (event.equals("endOfMedia")) {
         SoundPlayer.players.removeElement(player);
         player.deallocate();
         player.close();
      }
   }
}
