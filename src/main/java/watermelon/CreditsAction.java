package watermelon;

import unnamed.ScreenManager;
import unnamed.Updatable;

/**
 * Credits button handler that plays the click sound and queues the credits screen.
 */
final class CreditsAction extends Updatable {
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
