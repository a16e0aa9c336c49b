/*
 * Drives the main menu and the credits from a single start. Before each test Game.toMenu puts a
 * fresh MenuScreen in place, so each test begins on the same screen whatever the one before it
 * left. Taps use fixed coordinates on the 240 by 400 device that Game.start configures. The tests
 * cover loaded resources, a loading screen that loads and then unloads, the play, credits, page
 * and sound buttons, and leaving screens by their back buttons or by the Back command.
 */
package watermelon;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ImageCache;
import unnamed.MappingRecord;
import unnamed.MultiLineText;
import unnamed.Rect;
import unnamed.ScreenManager;
import unnamed.ScrollingScreen;
import unnamed.LoadingScreen;
import unnamed.SoundPlayer;
import unnamed.SpriteNode;
import unnamed.TileMapRecord;

/**
 * The main menu and the credits, as a player uses them.
 */
public class MenuTest {
    @BeforeClass
    public static void startGame() throws Exception {
        Game.start();
    }

    @Before
    public void atTheMenu() throws Exception {
        Game.toMenu();
    }

    @Test
    public void startShowsTheMainMenuWithResourcesLoaded() throws Exception {
        assertTrue(Game.screen() instanceof MenuScreen);
        assertNotNull(ImageCache.getImage((short) 42, (short) 100));
        assertNotNull(ImageCache.getImage((short) 51, (short) 100));
        // The four font sprite sheets, 2, 4, 6 and 8, are expected to be loaded by the time the
        // menu shows.
        for (short font = 2; font <= 8; font += 2) {
            assertNotNull(ImageCache.getSpriteSheet(font));
        }
    }

    @Test
    public void theLoadingScreenLoadsThenUnloadsItsRecordsAndGoesOn() throws Exception {
        // This record lists image 90 and has its type set to 8; the test expects image 90 to be
        // gone once the loading screen has passed, after the tile map record loaded it.
        MappingRecord unload = new MappingRecord((short) 0, new byte[] { 1 }, new short[] { 90 });
        unload.type = 8;
        Vector records = new Vector();
        records.addElement(new TileMapRecord("logo.png", new short[] { 90 }, new Rect[] { new Rect(0, 0, 150, 73) }));
        records.addElement(unload);
        MenuScreen menu = new MenuScreen();
        ScreenManager.setNextScreen(new LoadingScreen(records, menu));
        // Polls for this menu by identity, up to about 5 s; assertSame below fails if it never
        // came.
        for (int i = 0; i < 100 && Game.screen() != menu; ++i) {
            Thread.sleep(50);
        }
        assertSame(menu, Game.screen());
        assertNull(ImageCache.getImage((short) 90, (short) 100));
    }

    @Test
    public void playOpensModeSelectOnTheFirstMode() throws Exception {
        // (110, 230) is the play button.
        Game.tap(110, 230);
        assertEquals(0, Game.focus(Game.await(ModeSelectScreen.class)));
    }

    @Test
    public void creditsStackTheirBlocksDriftFollowADragAndGoBack() throws Exception {
        Game.tap(160, 330);
        CreditsScreen credits = Game.await(CreditsScreen.class);
        // 7 titles of 24 px and 30 lines of 18 px, from -75
        assertEquals(705, ((Integer) Game.field(ScrollingScreen.class, credits, "bound")).intValue());
        SpriteNode list = (SpriteNode) Game.field(ScrollingScreen.class, credits, "sprite");
        Vector lines = (Vector) Game.field(MultiLineText.class, Game.children(list).elementAt(1), "lines");
        assertEquals("Version : 1.0.0", lines.elementAt(1));

        // The list drifts upwards on its own, so its y falls within 400 ms.
        int y = list.position.y;
        Thread.sleep(400);
        assertTrue(list.position.y < y);
        y = list.position.y;
        Game.drag(120, 300, 120, 200);
        // A 100 px drag upwards moves the list by more than 90 px, on top of the drift.
        assertTrue(list.position.y < y - 90);

        // Pushed past the 705 bound, the list is expected to come back in from below, with y over
        // 380 soon after.
        list.position.y = -700;
        Thread.sleep(400);
        assertTrue(list.position.y > 380);

        // (37, 364) is the back button, the same spot used on mode select and level select below.
        Game.tap(37, 364);
        Game.await(MenuScreen.class);
    }

    @Test
    public void pageButtonAsksTheHostToOpenThePage() throws Exception {
        // Old messages are cleared so that only the request from this tap is searched.
        Game.messages.removeAllElements();
        Game.tap(206, 264);
        Thread.sleep(300);
        assertTrue(Game.messages.toString().indexOf("https://www.facebook.com/example.game") >= 0);
    }

    @Test
    public void soundButtonTogglesSoundAndItsFrames() throws Exception {
        // The sound button swaps its frames with the sound state: idle 20 and pressed 21 when off,
        // 18 and 19 when on.
        MenuScreen menu = Game.await(MenuScreen.class);
        assertTrue(SoundPlayer.isActive());
        // Two taps restore the starting state, so sound is left on for the tests that follow.
        Game.tap(82, 332);
        assertFalse(SoundPlayer.isActive());
        assertEquals(20, menu.soundButton.idleFrame);
        assertEquals(21, menu.soundButton.pressedFrame);
        Game.tap(82, 332);
        assertTrue(SoundPlayer.isActive());
        assertEquals(18, menu.soundButton.idleFrame);
        assertEquals(19, menu.soundButton.pressedFrame);
    }

    @Test
    public void theBackButtonsAndTheBackCommandLeaveEachScreen() throws Exception {
        // Both ways out are walked: first the on-screen back buttons, then the Back command on
        // each screen.
        Game.tap(110, 230);
        Game.await(ModeSelectScreen.class);
        Game.tap(120, 197);
        Game.await(LevelSelectScreen.class);
        Game.tap(37, 364);
        Game.await(ModeSelectScreen.class);
        Game.tap(37, 364);
        Game.await(MenuScreen.class);

        Game.tap(160, 330);
        Game.await(CreditsScreen.class);
        // Game.back calls the canvas's command listener directly, as the host would.
        Game.back();
        Game.await(MenuScreen.class);

        Game.tap(110, 230);
        Game.await(ModeSelectScreen.class);
        Game.tap(120, 197);
        Game.await(LevelSelectScreen.class);
        Game.back();
        Game.await(ModeSelectScreen.class);
        Game.back();
        Game.await(MenuScreen.class);
    }
}
