/*
 * Plays real levels through taps, from a single start shared by all tests, and reads the puzzle's
 * fields to check the results. A solved level saves and unlocks the next one and opens it, and a
 * stranded path reopens the same level with hints on. Undo reverses a move and restores the link
 * counts, a one-way link refuses a tap the wrong way, and winning the last level of a mode returns
 * to mode select. next waits until a new PuzzleScreen replaces the old one.
 */
package watermelon;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AnimatedSprite;
import unnamed.ProfileStore;

/**
 * Playing a level: moves, a win, a failed path, undo and a one-way link.
 */
public class PuzzleTest {
    @BeforeClass
    public static void startGame() throws Exception {
        Game.start();
    }

    private static PuzzleScreen next(PuzzleScreen old) throws Exception {
        // Waits up to about 5 s for a different PuzzleScreen, then lets it settle; the final await
        // fails if none came.
        for (int i = 0; i < 100 && (Game.screen() == old || !(Game.screen() instanceof PuzzleScreen)); ++i) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        return Game.await(PuzzleScreen.class);
    }

    @Test
    public void aWinningPathUnlocksAndOpensTheNextLevel() throws Exception {
        ProfileStore.putInt("lock0", 1);
        PuzzleScreen level = Game.openLevel(0, 1, true);
        // Level 0-1 is walked from marble 0 along the path that Game.solve finds.
        Game.win(level, 0);
        PuzzleScreen second = next(level);
        assertEquals(2, ProfileStore.getInt("lock0", 1));
        assertEquals(2, ProfileStore.getInt("level", 1));
        assertEquals(4, second.marbles.length);
        // hintsEnabled stays false after a win; the next test shows a failed path turning it on.
        assertFalse(((Boolean) Game.field(PuzzleScreen.class, second, "hintsEnabled")).booleanValue());
    }

    @Test
    public void aFailedPathRestartsTheLevelWithHints() throws Exception {
        PuzzleScreen level = Game.openLevel(0, 2, false);
        // level 0-2: a triangle 0-1-2 with a tail 2-3; from 0 the walk 0-1-2-3 strands at 3
        for (int i = 0; i < 4; ++i) {
            Game.tapMarble(level, i);
        }
        PuzzleScreen again = next(level);
        assertEquals(2, ProfileStore.getInt("level", 1));
        assertTrue(((Boolean) Game.field(PuzzleScreen.class, again, "hintsEnabled")).booleanValue());
    }

    @Test
    public void undoTakesBackAMoveAcrossADoubleLink() throws Exception {
        PuzzleScreen level = Game.openLevel(1, 1, true);
        // The undo button starts disabled, since no move has been made yet.
        AnimatedSprite undo = (AnimatedSprite) Game.field(PuzzleScreen.class, level, "undoButton");
        assertTrue(undo.isDisabled());
        // level 1-1: 0 and 1 share a double link
        Game.tapMarble(level, 0);
        Game.tapMarble(level, 1);
        assertFalse(undo.isDisabled());
        // One unit of the double link is used, so link 0 turns gray and adjacency[1], the count
        // from 0 to 1, drops from 2 to 1.
        assertSame(GameConstants.grayColor, level.connections.linkAt(0).color);
        assertEquals(1, level.adjacency[1]);

        // (120, 375) is undo: the selection goes back to marble 0, the link turns red again and
        // both directions count 2 once more.
        Game.tap(120, 375);
        assertEquals(0, level.selectedIndex);
        assertSame(GameConstants.redColor, level.connections.linkAt(0).color);
        assertEquals(2, level.adjacency[1]);
        assertEquals(2, level.adjacency[4]);

        // A second undo takes back the first tap too, which leaves nothing selected and undo
        // disabled again.
        Game.tap(120, 375);
        assertEquals(-1, level.selectedIndex);
        assertTrue(undo.isDisabled());
    }

    @Test
    public void aOneWayLinkRefusesTheWrongWay() throws Exception {
        PuzzleScreen level = Game.openLevel(1, 1, true);
        // level 1-1: 2 leads one way to 3, and 3 back to 1
        Game.tapMarble(level, 0);
        Game.tapMarble(level, 1);
        Game.tapMarble(level, 3);
        // Tapping 2 from 3 goes against the one-way link, so the selection stays on 3 and only
        // three moves are recorded.
        Game.tapMarble(level, 2);
        assertEquals(3, level.selectedIndex);
        assertEquals(3, level.moveHistory.size());
    }

    @Test
    public void winningAModesLastLevelOpensModeSelectOnTheNextMode() throws Exception {
        // Level 20 is the last of mode 0; its start marble is read from the screen, because the
        // walk must begin there.
        PuzzleScreen level = Game.openLevel(0, 20, false);
        int start = ((Integer) Game.field(PuzzleScreen.class, level, "startMarble")).intValue();
        Game.win(level, start);
        assertEquals(1, Game.focus(Game.await(ModeSelectScreen.class)));
    }
}
