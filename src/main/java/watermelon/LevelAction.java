package watermelon;

import unnamed.ProfileStore;
import unnamed.ScreenManager;
import unnamed.Updatable;

/**
 * Starts the level at grid position row, col.
 */
final class LevelAction extends Updatable {
    private LevelSelectScreen screen;
    private final int row;
    private final int col;
    
    LevelAction(final LevelSelectScreen instance, final int row, final int col) {
        super();
        this.screen = instance;
        this.row = row;
        this.col = col;
    }
    
    public final void update() {
        // Example: row 1, col 3 gives index 23, saved one-based as level 24.
        final int level = this.row * 20 + this.col;
        AppMain.playSound();
        ProfileStore.putInt("level", level + 1);
        ScreenManager.setNextScreen(new PuzzleScreen(false));
    }
}
