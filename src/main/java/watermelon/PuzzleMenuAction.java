package watermelon;

import unnamed.Updatable;

/**
 * Menu button on the puzzle screen.
 */
final class PuzzleMenuAction extends Updatable
{
    private PuzzleScreen screen;
    
    PuzzleMenuAction(final PuzzleScreen screen) {
        this.screen = screen;
    }
    
    public final void update() {
        PuzzleScreen.returnToMenu();
    }
}
