/*
 * Action for the mode select back button, returning to the main menu through
 * ModeSelectScreen.openMenu, which plays the click.
 */
package watermelon;

import unnamed.Action;

final class ModeSelectBackAction extends Action {
    private ModeSelectScreen screen;
    
    ModeSelectBackAction(final ModeSelectScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        ModeSelectScreen.openMenu();
    }
}
