/*
 * Action that returns from the credits to the main menu through CreditsScreen.openMenu, which
 * plays the click first.
 */
package watermelon;

import unnamed.Action;

final class BackAction extends Action {
    private CreditsScreen screen;
    
    BackAction(final CreditsScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        CreditsScreen.openMenu();
    }
}
