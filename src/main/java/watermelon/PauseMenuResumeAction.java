package watermelon;

import unnamed.ScreenManager;
import unnamed.Updatable;

/**
 * Closes the pause menu without opening another screen.
 */
final class PauseMenuResumeAction extends Updatable
{
    private PauseMenuScreen screen;
    
    PauseMenuResumeAction(final PauseMenuScreen screen) {
        this.screen = screen;
    }
    
    public final void update() {
        AppMain.playClick();
        ScreenManager.setPendingOverlay(null);
    }
}
