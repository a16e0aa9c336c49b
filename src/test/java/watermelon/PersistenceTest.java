/*
 * Checks that saved progress and the sound setting survive a full exit and a second start with
 * file-backed record stores. The test deletes the emulator's store folder under the user's home,
 * so the first start sees default values. It then raises lock0, turns sound off and exits with
 * Back, and ended waits until the game loop thread stops. The second start must read the same
 * values back, and a final tap ends the game from the menu.
 */
package watermelon;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

import galladex.GameLoop;
import unnamed.AnimatedSprite;
import unnamed.ProfileStore;
import unnamed.SoundPlayer;

/**
 * Progress saved when the game ends from within, and found again by the next start.
 */
public class PersistenceTest {
    /**
     * Deletes depth first, because File.delete does not remove a directory that still has
     * contents.
     */
    private static void delete(File file) {
        File[] inside = file.listFiles();
        for (int i = 0; inside != null && i < inside.length; ++i) {
            delete(inside[i]);
        }
        file.delete();
    }

    private static void ended() throws InterruptedException {
        for (int i = 0; i < 100 && GameLoop.getInstance().isAlive(); ++i) {
            Thread.sleep(50);
        }
        assertFalse(GameLoop.getInstance().isAlive());
    }

    @Test
    public void progressAndSoundComeBackAfterAnExitAndANewStart() throws Exception {
        delete(new File(System.getProperty("user.home"), ".microemulator"));
        // The --rms file option asks for file-backed record stores, so saved values outlive the
        // run.
        Game.start("--rms", "file");
        assertEquals(1, ProfileStore.getInt("lock0", 1));
        ProfileStore.putInt("lock0", 5);
        // This turns sound off, then Back on the menu ends the game.
        Game.tap(82, 332);
        Game.back();
        ended();

        Game.start("--rms", "file");
        assertEquals(5, ProfileStore.getInt("lock0", 1));
        assertFalse(SoundPlayer.isActive());
        Game.tap(110, 230);
        Game.await(ModeSelectScreen.class);
        Game.tap(120, 197);
        LevelSelectScreen levels = Game.await(LevelSelectScreen.class);
        Vector icons = Game.children(Game.pages(levels)[0]);
        int open = 0;
        for (int i = 0; i < icons.size(); ++i) {
            open += icons.elementAt(i) instanceof AnimatedSprite ? 1 : 0;
        }
        // Five unlocked levels show as five AnimatedSprite icons on the first page.
        assertEquals(5, open);

        Game.toMenu();
        // A tap at (227, 12) on the menu is expected to end the game as well.
        Game.tap(227, 12);
        ended();
    }
}
