/*
 * Action for the menu's play button: plays the click, then opens ModeSelectScreen with mode 0 as
 * its initial focus.
 */
package watermelon;

import unnamed.ScreenManager;
import unnamed.Action;

final class PlayAction extends Action {
    private MenuScreen screen;
    
    PlayAction(final MenuScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        AppMain.playClick();
        ScreenManager.setNextScreen(new ModeSelectScreen(0));
    }
}
