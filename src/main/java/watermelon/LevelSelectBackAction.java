/*
 * Action for the level select back button; it calls LevelSelectScreen.openModes, which plays the
 * click and reopens mode select.
 */
package watermelon;

import unnamed.Action;

final class LevelSelectBackAction extends Action {
    private LevelSelectScreen screen;
    
    LevelSelectBackAction(final LevelSelectScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        LevelSelectScreen.openModes();
    }
}
