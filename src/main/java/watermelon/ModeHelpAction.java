package watermelon;

import unnamed.ScreenManager;
import unnamed.Action;

/**
 * Help button on the puzzle screen. It shows the mode help with all three mode items.
 */
final class ModeHelpAction extends Action
{
    private PuzzleScreen screen;
    
    ModeHelpAction(final PuzzleScreen screen) {
        this.screen = screen;
    }
    
    public final void update() {
        AppMain.playClick();
        // Mode 3 makes every mode's item slide in, one after another.
        ScreenManager.setPendingOverlay(new ModeHelpScreen(3));
    }
}
