/*
 * Action for one mode button; it passes its fixed mode index to ModeSelectScreen.selectMode, which
 * ignores the tap while the row has moved.
 */
package watermelon;

import unnamed.Action;

final class ModeAction extends Action {
    private ModeSelectScreen screen;
    private final int mode;
    
    ModeAction(final ModeSelectScreen instance, final int mode) {
        super();
        this.screen = instance;
        this.mode = mode;
    }
    
    public final void update() {
        this.screen.selectMode(this.mode);
    }
}
