/*
 * Action for the menu's credits button: plays the click sound, then asks ScreenManager to switch
 * to a new CreditsScreen.
 */
package watermelon;

import unnamed.ScreenManager;
import unnamed.Action;

final class CreditsAction extends Action {
    private MenuScreen screen;
    
    CreditsAction(final MenuScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        AppMain.playClick();
        ScreenManager.setNextScreen(new CreditsScreen());
    }
}
