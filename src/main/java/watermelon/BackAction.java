package watermelon;

import unnamed.Updatable;

/**
 * Credits back button handler that shares the path of the device back key.
 */
final class BackAction extends Updatable {
    private CreditsScreen screen;
    
    BackAction(final CreditsScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        final watermelon.CreditsScreen this1 = this.screen;
        CreditsScreen.openMenu();
    }
}
