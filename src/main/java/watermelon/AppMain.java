/*
 * Entry point for the game loop. onInit resets the review-prompt state and builds the review
 * alert, whose three commands go to ReviewCommandListener. It then fills the layout fields of
 * GameConstants, sets the frame rate and queues the logo screen that leads to MenuScreen. The
 * static fields are shared with PuzzleScreen, the pause actions and the review listener, which
 * read levelLimits and reviewCounter and set feedbackGiven. Screens read the GameConstants values
 * when they are built, so those assignments come before setNextScreen.
 */
package watermelon;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;

import galladex.GameLoop;
import unnamed.SoundPlayer;
import unnamed.ResourceTable;
import unnamed.Point;
import unnamed.Rect;
import unnamed.FrameTimer;
import unnamed.ScreenManager;

public final class AppMain extends GameLoop
{
    /**
     * Highest level number of each mode, indexed by the stored mode. A win on level 20 of mode 0
     * leaves the mode, and PauseMenuLevelsAction divides these by 20, giving 1, 2 or 3.
     */
    public static int[] levelLimits;
    /**
     * Counts wins starting from 1. PuzzleScreen shows the review alert when the counter reaches a
     * multiple of 14, so the first prompt comes after 13 wins.
     */
    public static int reviewCounter;
    /**
     * Set when the player picks either positive review command; while it is true, PuzzleScreen
     * does not show the alert.
     */
    public static boolean feedbackGiven;
    public static Alert reviewAlert;
    
    static {
        AppMain.levelLimits = new int[] { 20, 40, 60 };
    }
    
    /**
     * Shared click effect played by the button actions and back keys in this package.
     */
    public static void playClick() {
        SoundPlayer.playEffect((short)58);
    }
    
    protected final void onInit() {
        AppMain.reviewCounter = 1;
        AppMain.feedbackGiven = false;
        (AppMain.reviewAlert = new Alert("Do you want to review?")).setString("Rate 5 stars if you like it or give a feedback to help us improve it");
        AppMain.reviewAlert.addCommand(new Command("I love it", Command.OK, 1));
        AppMain.reviewAlert.addCommand(new Command("Give a feedback", Command.OK, 1));
        // The listener matches commands by label rather than by type, and for this one it only
        // returns to the game canvas.
        AppMain.reviewAlert.addCommand(new Command("Later", Command.CANCEL, 0));
        AppMain.reviewAlert.setCommandListener(new ReviewCommandListener(this));
        GameConstants.lineWidth = 4;
        GameConstants.arrowLength = 5;
        GameConstants.arrowWidth = 8;
        GameConstants.creditsMargin = 75;
        GameConstants.outerRadius = 11;
        GameConstants.innerRadius = 8;
        GameConstants.hitRadius = 25;
        GameConstants.backButtonPosition = new Point(5, 332);
        GameConstants.playButtonPosition = new Point(51, 173);
        GameConstants.creditsButtonPosition = new Point(129, 297);
        GameConstants.pageButtonPosition = new Point(174, 232);
        GameConstants.soundButtonPosition = new Point(50, 300);
        GameConstants.exitCrossRight = 235;
        GameConstants.exitCrossTop = 5;
        GameConstants.exitCrossSize = 15;
        GameConstants.modeTitlePosition = new Point(0, 66);
        GameConstants.modePicturePosition = new Point(0, 197);
        GameConstants.bannerRect = new Rect(0, 400, 240, 50);
        GameConstants.helpItemPosition1 = new Point(240, 75);
        GameConstants.helpItemPosition2 = new Point(240, 135);
        GameConstants.helpItemPosition3 = new Point(240, 195);
        GameConstants.helpItemX = 15;
        GameConstants.leftButtonPosition = new Point(38, 375);
        GameConstants.centerButtonPosition = new Point(120, 375);
        GameConstants.rightButtonPosition = new Point(202, 375);
        GameConstants.hintPosition = new Point(120, 320);
        GameConstants.levelTextPosition = new Point(120, 20);
        GameConstants.menuButtonPosition1 = new Point(120, 130);
        GameConstants.menuButtonPosition2 = new Point(120, 190);
        GameConstants.leftPanelPosition = new Point(80, 260);
        GameConstants.rightPanelPosition = new Point(160, 260);
        FrameTimer.setFps(25);
        ScreenManager.setNextScreen(new LogoScreen(ResourceTable.buildResources((byte)1), new MenuScreen()));
    }
}
