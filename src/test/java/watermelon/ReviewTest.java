/*
 * Covers the review prompt that a counted win raises, and the pauses caused by the host and by
 * turning the screen. answer waits for AppMain.reviewAlert to become the current displayable,
 * fires a command with the given label through the alert's private listener, and checks that the
 * canvas comes back. The pause test watches the credits list, which drifts on its own. It expects
 * the list to stand still while another displayable shows, after pauseApp, or at landscape size,
 * and to move again once each cause is undone.
 */
package watermelon;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

import galladex.GameLoop;
import galladex.QTEngine;
import unnamed.MainCanvas;
import unnamed.ScrollingScreen;
import unnamed.SpriteNode;

/**
 * The review prompt, and the pauses that the host and the orientation cause.
 */
public class ReviewTest {
    @BeforeClass
    public static void startGame() throws Exception {
        Game.start();
    }

    private static Displayable current() {
        return Display.getDisplay(QTEngine.getInstance()).getCurrent();
    }

    private static void answer(String label) throws Exception {
        // Waits up to about 5 s for the alert; assertSame below fails if it never appeared.
        for (int i = 0; i < 100 && current() != AppMain.reviewAlert; ++i) {
            Thread.sleep(50);
        }
        assertSame(AppMain.reviewAlert, current());
        CommandListener listener = (CommandListener) Game.field(Displayable.class, AppMain.reviewAlert, "listener");
        // Only the label tells the answers apart; the command type and priority stay the same for
        // all of them.
        listener.commandAction(new Command(label, Command.OK, 1), AppMain.reviewAlert);
        Thread.sleep(300);
        assertSame(MainCanvas.getInstance(), current());
    }

    @Test
    public void theFourteenthWinPromptsAReviewAndEachAnswerDoesItsPart() throws Exception {
        // With the counter at 13, the next win is expected to count fourteen and raise the prompt.
        AppMain.reviewCounter = 13;
        PuzzleScreen level = Game.openLevel(0, 1, true);
        Game.win(level, 0);
        answer("Later");
        assertFalse(AppMain.feedbackGiven);

        Game.messages.removeAllElements();
        // The prompt comes back at 28 with no further win, so raising the counter alone is enough
        // here.
        AppMain.reviewCounter = 28;
        // This answer sets feedbackGiven and asks the host to open a mail address.
        answer("Give a feedback");
        assertTrue(AppMain.feedbackGiven);
        assertTrue(Game.messages.toString().indexOf("mailto:support@developer.example") >= 0);

        // feedbackGiven is cleared so that the effect of the next answer shows.
        AppMain.feedbackGiven = false;
        AppMain.reviewCounter = 42;
        answer("I love it");
        assertTrue(AppMain.feedbackGiven);
        assertTrue(Game.messages.toString().indexOf("http://store.ovi.mobi/content/383805/comments/add") >= 0);
        // After the positive answer, a counter of 56 raises no prompt, and the canvas stays
        // current.
        AppMain.reviewCounter = 56;
        Thread.sleep(300);
        assertSame(MainCanvas.getInstance(), current());
    }

    /**
     * True when the list's y changes within 400 ms, which happens only while the game loop is
     * running.
     */
    private static boolean drifts(SpriteNode list) throws InterruptedException {
        int y = list.position.y;
        Thread.sleep(400);
        return list.position.y != y;
    }

    @Test
    public void theGamePausesWhileHiddenOrTurnedAndGoesOnAfter() throws Exception {
        Game.toMenu();
        Game.tap(160, 330);
        CreditsScreen credits = Game.await(CreditsScreen.class);
        SpriteNode list = (SpriteNode) Game.field(ScrollingScreen.class, credits, "sprite");
        assertTrue(drifts(list));

        Display display = Display.getDisplay(QTEngine.getInstance());
        // Showing another displayable hides the canvas, which is expected to pause the loop.
        display.setCurrent(new Form("elsewhere"));
        Thread.sleep(200);
        assertFalse(drifts(list));
        // No sleep is needed before this check, since drifts waits 400 ms itself.
        display.setCurrent(MainCanvas.getInstance());
        assertTrue(drifts(list));

        // pauseApp and startApp are protected MIDlet lifecycle methods, so they are called by
        // reflection, as the host would call them.
        Method pause = QTEngine.class.getDeclaredMethod("pauseApp");
        Method start = QTEngine.class.getDeclaredMethod("startApp");
        pause.setAccessible(true);
        start.setAccessible(true);
        // a host sends the MIDlet to the background: its screen goes, and pauseApp comes
        display.setCurrent(new Form("elsewhere"));
        pause.invoke(QTEngine.getInstance());
        Thread.sleep(200);
        assertFalse(drifts(list));
        start.invoke(QTEngine.getInstance());
        assertTrue(drifts(list));

        Method turn = MainCanvas.class.getDeclaredMethod("sizeChanged", int.class, int.class);
        turn.setAccessible(true);
        // The size swapped to 400 by 240 is the turn to landscape that pauses the game; going back
        // to 240 by 400 resumes it.
        turn.invoke(MainCanvas.getInstance(), 400, 240);
        Thread.sleep(200);
        assertFalse(drifts(list));
        turn.invoke(MainCanvas.getInstance(), 240, 400);
        assertTrue(drifts(list));
        // The loop thread stays alive through every pause; none of them ends the game.
        assertTrue(GameLoop.getInstance().isAlive());
    }
}
