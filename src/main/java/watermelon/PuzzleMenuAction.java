/*
 * Menu button of a level. It delegates to PuzzleScreen.returnToMenu, which plays the click and
 * opens the pause overlay.
 */
package watermelon;

import unnamed.Action;

final class PuzzleMenuAction extends Action
{
    private PuzzleScreen screen;
    
    PuzzleMenuAction(final PuzzleScreen screen) {
        this.screen = screen;
    }
    
    public final void update() {
        PuzzleScreen.returnToMenu();
    }
}
