package watermelon;

import unnamed.ScreenManager;
import unnamed.Updatable;

/**
 * Closes the main menu without opening another screen.
 */
final class MainMenuCloseAction extends Updatable
{
    private MainMenuScreen screen;
    
    MainMenuCloseAction(final MainMenuScreen screen) {
        this.screen = screen;
    }
    
    public final void update() {
        AppMain.playSound();
        ScreenManager.setPendingOverlay(null);
    }
}
