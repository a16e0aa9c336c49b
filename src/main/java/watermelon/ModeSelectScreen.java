package watermelon;

import unnamed.AnimatedSprite;
import unnamed.Icon;
import unnamed.Point;
import unnamed.ProfileStore;
import unnamed.ScreenManager;
import unnamed.ScrollingRow;

/**
 * Four-page mode picker: three playable modes and one placeholder page.
 */
public final class ModeSelectScreen extends ScrollingRow {
    private Icon[] pageIcons;
    private AnimatedSprite[] modeButtons;
    
    /**
     * Creates the mode selection screen.
     * 
     * @param mode
     *                The currently selected mode
     */
    public ModeSelectScreen(final int mode) {
        // The arguments are 4 pages and page 0, with mode as the initially focused mode.
        super(4, 0, mode);
        this.pageIcons = new Icon[4];
        this.modeButtons = new AnimatedSprite[4];
    }
    
    protected final void onEnter() {
        // Draw the background
        this.root.addChild(new Icon(new Point(),
                (byte) 17, (short) 33));
        
        // Draw the back button
        final AnimatedSprite back = new AnimatedSprite(this,
                GameConstants.backButtonPosition, (byte) 17,
                (short) 23, (short) 22);
        this.root.addChild(back);
        back.setBehaviour(new ModeSelectBackAction(this));
        
        // Draw the mode pictures, mode buttons and page indicators
        short[] titles = new short[] { 9, 52, 57 };
        short[] pictures = new short[] { 43, 44, 45 };
        for (int k = 0; k < 4; ++k) {
            // Only the first three pages get a button; page 3 shows a static image.
            if (k < 3) {
                this.cells[k].addChild(new Icon(
                        GameConstants.modeTitlePosition, (byte) 51, titles[k]));
                this.cells[k].addChild(this.modeButtons[k] = new AnimatedSprite(
                        this, GameConstants.modePicturePosition, (byte) 51,
                        pictures[k], pictures[k], (short) 47));
                this.modeButtons[k].setBehaviour(new ModeAction(this, k));
            }
            else {
                this.cells[3].addChild(new Icon(
                        GameConstants.modePicturePosition, (byte) 51,
                        (short) 46));
            }
            this.root.addChild(this.pageIcons[k] = new Icon(
                    GameConstants.slotPosition(k), (byte) 51, (short) 48));
        }
        
        // modeButtons must be filled before this point; index 3 is never set.
        this.onFocusChanged();
        // A mode is marked disabled while the previous mode's unlocked count is at most its level
        // limit; mode 0 is never changed here.
        this.modeButtons[1].setDisabled(ProfileStore.getInt("lock0", 1) <= AppMain.levelLimits[0]);
        this.modeButtons[2].setDisabled(ProfileStore.getInt("lock1", 1) <= AppMain.levelLimits[1]);
    }
    
    @Override
    protected final void onExit() {

    }

    protected final void onBackPressed() {
        openMenu();
    }

    protected final void onFocusChanged() {
        for (int i = 0; i < 4; ++i) {
            if (i == this.focusIndex) {
                this.pageIcons[i].setImageId((short) 49);
            }
            else {
                this.pageIcons[i].setImageId((short) 48);
            }
        }
    }

    /**
     * Opens the game menu.
     */
    static final void openMenu() {
        AppMain.playClick();
        ScreenManager.setNextScreen(new watermelon.MenuScreen());
    }

    /**
     * Opens the level selection screen for the
     * given mode.
     * @param mode The mode
     */
    final void selectMode(final int mode) {
        // Ignores the tap when the row was dragged.
        if (this.moved) {
            return;
        }
        AppMain.playClick();
        ProfileStore.putInt("mode", mode);
        // Page count is the limit divided by 20, rounded down, so e.g. 45 levels gives 2 pages.
        ScreenManager.setNextScreen(new LevelSelectScreen(
                AppMain.levelLimits[mode] / 20));
    }
}
