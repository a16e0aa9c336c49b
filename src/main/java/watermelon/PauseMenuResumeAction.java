/*
 * Plays the shared click and clears the pending overlay, the same steps as the pause menu's back
 * key, leaving only the level beneath.
 */
package watermelon;

import unnamed.ScreenManager;
import unnamed.Action;

/**
 * Closes the pause menu without opening another screen.
 */
final class PauseMenuResumeAction extends Action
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
