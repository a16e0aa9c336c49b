package watermelon;

import unnamed.ProfileStore;
import unnamed.ScreenManager;
import unnamed.Action;

/**
 * Starts the level in the given slot of the given page.
 */
final class LevelAction extends Action {
    private LevelSelectScreen screen;
    private final int page;
    private final int slot;
    
    LevelAction(final LevelSelectScreen instance, final int page, final int slot) {
        super();
        this.screen = instance;
        this.page = page;
        this.slot = slot;
    }
    
    public final void update() {
        // Example: page 1, slot 3 gives index 23, saved one-based as level 24.
        final int level = this.page * 20 + this.slot;
        AppMain.playClick();
        ProfileStore.putInt("level", level + 1);
        ScreenManager.setNextScreen(new PuzzleScreen(false));
    }
}
