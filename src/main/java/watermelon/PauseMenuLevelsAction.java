/*
 * Closes the pause overlay and opens level select with the stored mode's level limit divided by
 * 20. Mode 0 gives 1 and mode 2 gives 3.
 */
package watermelon;

import unnamed.ProfileStore;
import unnamed.ScreenManager;
import unnamed.Action;

final class PauseMenuLevelsAction extends Action
{
    private PauseMenuScreen screen;
    
    PauseMenuLevelsAction(final PauseMenuScreen screen) {
        this.screen = screen;
    }
    
    public final void update() {
        AppMain.playClick();
        ScreenManager.setPendingOverlay(null);
        ScreenManager.setNextScreen(new LevelSelectScreen(AppMain.levelLimits[ProfileStore.getInt("mode", 0)] / 20));
    }
}
