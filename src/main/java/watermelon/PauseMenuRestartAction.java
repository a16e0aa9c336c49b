/*
 * Closes the pause overlay and replaces the level with a new PuzzleScreen without hints. The new
 * screen reloads the same stored mode and level.
 */
package watermelon;

import unnamed.ScreenManager;
import unnamed.Action;

final class PauseMenuRestartAction extends Action
{
    private PauseMenuScreen screen;
    
    PauseMenuRestartAction(final PauseMenuScreen screen) {
        this.screen = screen;
    }
    
    public final void update() {
        AppMain.playClick();
        ScreenManager.setPendingOverlay(null);
        ScreenManager.setNextScreen(new PuzzleScreen(false));
    }
}
