package watermelon;

import unnamed.ScreenManager;
import unnamed.Updatable;

/**
 * Mode button on the puzzle screen. It shows the overlay with all three mode items.
 */
final class ModeSelectAction extends Updatable
{
    private PuzzleScreen screen;
    
    ModeSelectAction(final PuzzleScreen screen) {
        this.screen = screen;
    }
    
    public final void update() {
        AppMain.playSound();
        ScreenManager.setPendingOverlay(new ModeSelectScreen2(3));
    }
}
