/*
 * Covers the horizontal pagers of mode select and level select; before each test the player
 * returns to the menu and taps into mode select. Drags move the pages and tweens ease them into
 * place, so settle waits until TweenRunner is idle before positions are read. Unlocks are set
 * through the ProfileStore key lock0. The screens are entered again after a change, so that they
 * are built with the new value.
 */
package watermelon;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AnimatedSprite;
import unnamed.ProfileStore;
import unnamed.SpriteNode;
import unnamed.Text;
import unnamed.TweenRunner;

/**
 * Mode select and level select, as a player uses them.
 */
public class ModeSelectTest {
    @BeforeClass
    public static void startGame() throws Exception {
        Game.start();
    }

    @Before
    public void atModeSelect() throws Exception {
        Game.toMenu();
        Game.tap(110, 230);
        Game.await(ModeSelectScreen.class);
    }

    /**
     * Tweens run on the game's loop; polling TweenRunner.isActive keeps the test from reading a
     * page mid-ease.
     */
    private static void settle() throws InterruptedException {
        while (TweenRunner.isActive()) {
            Thread.sleep(50);
        }
    }

    @Test
    public void aDragMovesThePagesAndTheNearestEasesToTheCentre() throws Exception {
        // The drag moves the row 120 px left; the test expects page 1 to settle at the centre, x
        // 120, with page 0 a screen's width to its left at -120.
        Game.drag(200, 40, 80, 40);
        settle();
        ModeSelectScreen modes = (ModeSelectScreen) Game.screen();
        assertEquals(1, Game.focus(modes));
        assertEquals(120, Game.pages(Game.screen())[1].position.x);
        assertEquals(-120, Game.pages(Game.screen())[0].position.x);
        Object dots = Game.field(ModeSelectScreen.class, modes, "pageIcons");
        // The page dots swap images: the focused dot shows 49 and the others 48.
        assertEquals((short) 49, Game.field(unnamed.Icon.class, ((Object[]) dots)[1], "imageId"));
        assertEquals((short) 48, Game.field(unnamed.Icon.class, ((Object[]) dots)[0], "imageId"));

        // A 40 px drag to the right is enough to bring focus back to page 0.
        Game.drag(60, 40, 100, 40);
        settle();
        assertEquals(0, Game.focus(modes));
        assertEquals(120, Game.pages(Game.screen())[0].position.x);
    }

    @Test
    public void aLockedModeTakesNoTapUntilTheModeBeforeIsPassed() throws Exception {
        // Without lock0 raised, the centred mode 1 page takes no tap, and mode select stays.
        Game.drag(200, 40, 80, 40);
        settle();
        Game.tap(120, 197);
        Thread.sleep(300);
        assertTrue(Game.screen() instanceof ModeSelectScreen);

        // lock0 at 21 is one past mode 0's 20 levels, which opens mode 1; the menu is entered
        // again so that mode select is rebuilt with it.
        ProfileStore.putInt("lock0", 21);
        Game.toMenu();
        Game.tap(110, 230);
        Game.await(ModeSelectScreen.class);
        Game.drag(200, 40, 80, 40);
        settle();
        Game.tap(120, 197);
        LevelSelectScreen levels = Game.await(LevelSelectScreen.class);
        assertEquals(1, ProfileStore.getInt("mode", 0));
        // Mode 1's 40 levels fill two pages of 20.
        assertEquals(2, Game.pages(levels).length);
    }

    @Test
    public void aTapThatEndsADragDoesNothing() throws Exception {
        // The drag is only 40 px, so the row eases back to page 0, and its release is not taken as
        // a tap on the page.
        Game.drag(100, 200, 140, 200);
        settle();
        assertTrue(Game.screen() instanceof ModeSelectScreen);
        Game.tap(120, 197);
        Game.await(LevelSelectScreen.class);
    }

    @Test
    public void levelSelectShowsTheLocksAndOpensATappedLevel() throws Exception {
        // With lock0 at 3, the test expects two icons with pressed frame 39, one with 40 and three
        // number texts, which makes 23 children on the single page of 20 icons.
        ProfileStore.putInt("lock0", 3);
        Game.tap(120, 197);
        LevelSelectScreen levels = Game.await(LevelSelectScreen.class);
        SpriteNode[] pages = Game.pages(levels);
        assertEquals(1, pages.length);
        Vector icons = Game.children(pages[0]);
        int played = 0, last = 0, numbers = 0;
        for (int i = 0; i < icons.size(); ++i) {
            Object icon = icons.elementAt(i);
            if (icon instanceof AnimatedSprite) {
                played += ((AnimatedSprite) icon).pressedFrame == 39 ? 1 : 0;
                last += ((AnimatedSprite) icon).pressedFrame == 40 ? 1 : 0;
            }
            numbers += icon instanceof Text ? 1 : 0;
        }
        assertEquals(2, played);
        assertEquals(1, last);
        assertEquals(3, numbers);
        assertEquals(20 + 3, icons.size());

        // (195, 75) hits a locked icon, so the screen stays; (95, 75) opens level 2, which is
        // saved before the puzzle shows.
        Game.tap(195, 75);
        Thread.sleep(300);
        assertTrue(Game.screen() instanceof LevelSelectScreen);
        Game.tap(95, 75);
        Game.await(PuzzleScreen.class);
        assertEquals(2, ProfileStore.getInt("level", 0));
    }
}
