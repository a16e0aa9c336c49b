/*
 * Plays background music and one-shot effects through the Mobile Media API using static state;
 * init must run first. Tracks are loaded up front as prefetched, endlessly looping players kept by
 * id. One current track is chosen with setTrack and started with playTrack. Effects are registered
 * by resource name only and get a fresh player on each playEffect, held in players until
 * EndOfMediaListener releases it. The active flag pauses music and effects. soundsAllowed turns
 * off once the platform reports that sounds are not allowed, and it stays off until init runs
 * again.
 */
package unnamed;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer {
   
   private static int musicVolume;
   private static int effectVolume;
   /**
    * The id of the chosen music track, where 0 means none.
    */
   private static short currentTrack;
   private static boolean active;
   private static boolean soundsAllowed;
   private static PlayerStore playerStore;
   private static NameStore nameStore;
   /**
    * Effect players that are playing or stopped. The field is package-visible so
    * EndOfMediaListener can remove finished ones.
    */
   static Vector players;

   public static void init() {
      SoundPlayer.musicVolume = 100;
      SoundPlayer.effectVolume = 100;
      SoundPlayer.currentTrack = 0;
      SoundPlayer.active = true;
      SoundPlayer.soundsAllowed = true;
      SoundPlayer.playerStore = new PlayerStore();
      SoundPlayer.nameStore = new NameStore();
      SoundPlayer.players = new Vector();
   }

   private static Player createPlayer(String name) {
      Player player = null;
      try {
         final InputStream stream = SoundPlayer.class.getResourceAsStream(name);
         if (stream != null) {
            // The content type is chosen from the file extension, compared without regard to case.
            if (name.toLowerCase().endsWith("wav")) {
               player = Manager.createPlayer(stream, "audio/x-wav");
            }
            else if (name.toLowerCase().endsWith("mid") || name.toLowerCase().endsWith("midi")) {
               player = Manager.createPlayer(stream, "audio/midi");
            }
            else if (name.toLowerCase().endsWith("mp3")) {
               player = Manager.createPlayer(stream, "audio/mpeg");
            }
            // Prefetching acquires the player's resources now, so a later start does not have to
            // load them.
            player.prefetch();
         }
         return player;
      }
      catch (MediaException ex2) {
         // This platform message turns off all later playback calls until init runs again.
         if ("Sounds not allowed.".equals(ex2.getMessage())) {
            SoundPlayer.soundsAllowed = false;
         }
      }
      catch (Exception ex3) {
         ex3.printStackTrace();
      }
      // Reached only when creating or prefetching failed: the player is released, not returned.
      if (player != null) {
         player.close();
      }
      return null;
   }

   public static void setTrack(short track) {
      // Choosing the current track, or a track that is not loaded, does nothing. Track 0 is always
      // accepted and selects no music.
      if (SoundPlayer.currentTrack == track || (track != 0 && SoundPlayer.playerStore.getPlayer(track) == null)) {
         return;
      }
      if (SoundPlayer.soundsAllowed && SoundPlayer.active) {
         try {
            Player player;
            // The old track is stopped and rewound, but the new one is not started; playTrack does
            // that.
            if ((player = SoundPlayer.playerStore.getPlayer(SoundPlayer.currentTrack)) != null) {
               player.stop();
               player.setMediaTime(0L);
            }
         }
         catch (Exception ex) {
            ex.printStackTrace();
         }
      }
      SoundPlayer.currentTrack = track;
   }

   public static void playTrack() {
      if (SoundPlayer.soundsAllowed && SoundPlayer.active) {
         try {
            final Player player = SoundPlayer.playerStore.getPlayer(SoundPlayer.currentTrack);
            if (player == null) {
               return;
            }
            ((VolumeControl)((Controllable)player).getControl("VolumeControl")).setLevel(SoundPlayer.musicVolume);
            player.start();
         }
         catch (MediaException ex) {
            if ("Sounds not allowed.".equals(ex.getMessage())) {
               SoundPlayer.soundsAllowed = false;
            }
         }
         catch (Exception ex2) {
            ex2.printStackTrace();
         }
      }
   }

   public static void stopTrack() {
      if (SoundPlayer.soundsAllowed && SoundPlayer.active) {
         try {
            final Player player = SoundPlayer.playerStore.getPlayer(SoundPlayer.currentTrack);
            if (player == null) {
               return;
            }
            player.stop();
         }
         catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }

   public static void playEffect(short id) {
      // When the effect volume is zero, no player is created at all.
      if (SoundPlayer.soundsAllowed && SoundPlayer.active && SoundPlayer.effectVolume != 0) {
         Player player = null;
         try {
            final String name = SoundPlayer.nameStore.getName(id);
            if (name == null) {
               return;
            }
            player = createPlayer(name);
            if (player == null) {
               return;
            }
            // Effects play once, and the listener releases the player when it reaches the end.
            player.setLoopCount(1);
            player.addPlayerListener(new EndOfMediaListener());
            ((VolumeControl)((Controllable)player).getControl("VolumeControl")).setLevel(SoundPlayer.effectVolume);
            player.start();
            SoundPlayer.players.addElement(player);
         }
         catch (Exception ex) {
            ex.printStackTrace();
            // An effect that could not start is released, since nothing tracks it.
            if (player != null) {
               player.close();
            }
         }
      }
   }

   public static void stopEffects() {
      if (SoundPlayer.soundsAllowed && SoundPlayer.active) {
         try {
            // Stopped effects stay in the list, so resumeEffects can start them again.
            for (int n = 0; n < SoundPlayer.players.size(); ++n) {
               ((Player)SoundPlayer.players.elementAt(n)).stop();
            }
         }
         catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }

   public static void resumeEffects() {
      try {
         for (int n = 0; n < SoundPlayer.players.size(); ++n) {
            ((Player)SoundPlayer.players.elementAt(n)).start();
         }
      }
      catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public static void resume() {
      // Only the music restarts on resume; effects need resumeEffects.
      if (SoundPlayer.active) {
         return;
      }
      SoundPlayer.active = true;
      playTrack();
   }

   public static void pause() {
      if (!SoundPlayer.active) {
         return;
      }
      stopTrack();
      try {
         for (int n = 0; n < SoundPlayer.players.size(); ++n) {
            final Player player = (Player)SoundPlayer.players.elementAt(n);
            // Each effect is moved to its end position. getDuration returns microseconds, the same
            // unit setMediaTime takes.
            player.setMediaTime(player.getDuration());
         }
      }
      catch (Exception ex) {
         ex.printStackTrace();
      }
      // active is cleared only after stopTrack, because stopTrack does nothing once active is
      // false.
      SoundPlayer.active = false;
   }

   public static boolean isActive() {
      return SoundPlayer.active;
   }

   public static void loadTrack(short id, String name) {
      Player player = SoundPlayer.playerStore.getPlayer(id);
      // Loading an id that is already loaded does nothing, even with a different name.
      if (player != null) {
         return;
      }
      player = createPlayer(name);
      if (player == null) {
         return;
      }
      // A loop count of -1 makes the track repeat until it is stopped.
      player.setLoopCount(-1);
      SoundPlayer.playerStore.put(id, player);
   }

   public static void registerEffect(short id, String name) {
      // Only the name is kept here; the resource is opened when the effect plays.
      SoundPlayer.nameStore.put(id, name);
   }

   public static void unloadTrack(short id) {
      final Player player = SoundPlayer.playerStore.getPlayer(id);
      if (player != null) {
         player.close();
         SoundPlayer.playerStore.remove(id);
      }
   }

   public static void removeEffect(short id) {
      SoundPlayer.nameStore.remove(id);
   }
}
