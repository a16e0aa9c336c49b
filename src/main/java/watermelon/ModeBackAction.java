/*
 * Back button of the help overlay: plays the click and clears the pending overlay, the same as the
 * overlay's back key.
 */
package watermelon;

import unnamed.ScreenManager;
import unnamed.Action;

final class ModeBackAction extends Action
{
    private ModeHelpScreen owner;
    
    ModeBackAction(final ModeHelpScreen owner) {
        this.owner = owner;
    }
    
    public final void update() {
        AppMain.playClick();
        ScreenManager.setPendingOverlay(null);
    }
}
