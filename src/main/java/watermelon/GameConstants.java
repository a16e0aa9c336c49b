/*
 * Shared layout and color values for the screens. The colors are fixed in the static block. The
 * int, Point and Rect fields start at zero or null and get their values only in AppMain.onInit, so
 * they must not be read before it runs. The three methods compute positions from an index.
 */
package watermelon;

import unnamed.Color;
import unnamed.Point;
import unnamed.Rect;

public final class GameConstants {
    public static int lineWidth;
    public static int arrowLength;
    public static int arrowWidth;
    /**
     * Places index n in a row at y 360, spaced 21 pixels from x 120; n 2 gives (162, 360).
     * barPosition uses the same formula.
     */
    public static Point slotPosition(final int n) {
        return new Point(120 + n * 21, 360);
    }
    
    /**
     * Lays indexes out four per row, 50 pixels apart. n 5 is column 1, row 1, giving (-25, 125).
     */
    public static Point gridPosition(final int n) {
        return new Point(-75 + 50 * (n % 4), 75 + 50 * (n / 4));
    }
    
    public static Point barPosition(final int n) {
        return new Point(120 + n * 21, 360);
    }
    
    public static int creditsMargin;
    
    static {
        cyanColor = new Color(0, 173, 238);
        grayColor = new Color(128, 128, 132);
        redColor = new Color(190, 30, 45);
        bannerColor = new Color(190, 30, 45);
    }
    
    public static final Color cyanColor;
    public static final Color grayColor;
    public static final Color redColor;
    public static final Color bannerColor;
    public static int outerRadius;
    public static int innerRadius;
    /**
     * Half the side of the square tap box around each marble in PuzzleScreen.
     */
    public static int hitRadius;
    public static Point backButtonPosition;
    public static Point playButtonPosition;
    public static Point creditsButtonPosition;
    public static Point pageButtonPosition;
    public static Point soundButtonPosition;
    public static int exitCrossRight;
    public static int exitCrossTop;
    public static int exitCrossSize;
    public static Point modeTitlePosition;
    public static Point modePicturePosition;
    public static Rect bannerRect;
    public static Point helpItemPosition1;
    public static Point helpItemPosition2;
    public static Point helpItemPosition3;
    public static int helpItemX;
    public static Point leftButtonPosition;
    public static Point centerButtonPosition;
    public static Point rightButtonPosition;
    public static Point hintPosition;
    public static Point levelTextPosition;
    public static Point menuButtonPosition1;
    public static Point menuButtonPosition2;
    public static Point leftPanelPosition;
    public static Point rightPanelPosition;
}
