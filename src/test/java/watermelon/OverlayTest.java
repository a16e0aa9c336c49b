/*
 * Exercises the pause menu and the mode help, shown as overlays above a puzzle, from one start
 * that all four tests share. Each test opens its own level through Game.openLevel. The tests
 * assert that closing the pause menu keeps the puzzle's selection and move history, that restart
 * and level select replace the puzzle, and that the help items tween to their column.
 */
package watermelon;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ProfileStore;
import unnamed.SoundPlayer;
import unnamed.TweenRunner;

/**
 * The pause menu and the mode help over a level.
 */
public class OverlayTest {
    @BeforeClass
    public static void startGame() throws Exception {
        Game.start();
    }

    @Test
    public void closingThePauseMenuLeavesTheLevelAsItWas() throws Exception {
        PuzzleScreen level = Game.openLevel(0, 2, false);
        // Two moves from the start marble leave marble 2 selected and two moves in the history.
        Game.tapMarble(level, 3);
        Game.tapMarble(level, 2);

        // (38, 375) is the pause button; (160, 260) toggles sound inside the pause menu.
        Game.tap(38, 375);
        PauseMenuScreen pause = Game.await(PauseMenuScreen.class);
        Game.tap(160, 260);
        assertFalse(SoundPlayer.isActive());
        assertEquals(20, pause.toggleButton.idleFrame);
        Game.tap(160, 260);
        assertTrue(SoundPlayer.isActive());
        // resume lies over marble 0: the tap reaches the pause menu only
        Game.tapMarble(level, 0);
        Game.closed();
        assertSame(level, Game.screen());
        // The unchanged selection and history show that the puzzle took none of the overlay's
        // taps.
        assertEquals(2, level.selectedIndex);
        assertEquals(2, level.moveHistory.size());

        // Back opens the pause menu and Back again closes it, after which taps reach the puzzle
        // again.
        Game.back();
        Game.await(PauseMenuScreen.class);
        Game.back();
        Game.closed();
        Game.tapMarble(level, 0);
        assertEquals(0, level.selectedIndex);
    }

    @Test
    public void restartOpensTheLevelAfresh() throws Exception {
        PuzzleScreen level = Game.openLevel(0, 2, false);
        Game.tapMarble(level, 3);
        Game.tap(38, 375);
        Game.await(PauseMenuScreen.class);
        // (120, 190) restarts; the screen that follows is a new PuzzleScreen with nothing
        // selected.
        Game.tap(120, 190);
        Game.closed();
        PuzzleScreen fresh = Game.await(PuzzleScreen.class);
        assertNotSame(level, fresh);
        assertEquals(-1, fresh.selectedIndex);
    }

    @Test
    public void thePauseMenusLevelSelectOpensTheSavedModesLevels() throws Exception {
        // Mode 1 is saved as the current mode, so the pause menu's level select shows its 40
        // levels over two pages.
        ProfileStore.putInt("lock1", 1);
        Game.openLevel(1, 2, false);
        Game.tap(38, 375);
        Game.await(PauseMenuScreen.class);
        Game.tap(80, 260);
        LevelSelectScreen levels = Game.await(LevelSelectScreen.class);
        Game.closed();
        assertEquals(2, Game.pages(levels).length);
    }

    @Test
    public void theModeHelpItemsSlideToTheirPlace() throws Exception {
        Game.openLevel(2, 1, false);
        ModeHelpScreen help = Game.await(ModeHelpScreen.class);
        // Opened by level 1 of mode 2, the help has no item in slot 0, and slot 2 is expected to
        // end at helpItemX.
        assertNull(help.sliders[0]);
        while (TweenRunner.isActive()) {
            Thread.sleep(50);
        }
        assertEquals(GameConstants.helpItemX, help.sliders[2].position.x);
        Game.back();
        Game.closed();

        // The help button builds the help with all three items; these start apart and all end at
        // helpItemX.
        Game.tap(202, 375);
        help = Game.await(ModeHelpScreen.class);
        Thread.sleep(300);
        assertTrue(help.sliders[0].position.x < help.sliders[2].position.x);
        while (TweenRunner.isActive()) {
            Thread.sleep(50);
        }
        for (int i = 0; i < 3; ++i) {
            assertEquals(GameConstants.helpItemX, help.sliders[i].position.x);
        }
        // A tap on the same spot closes the help again.
        Game.tap(202, 375);
        Game.closed();
    }
}
