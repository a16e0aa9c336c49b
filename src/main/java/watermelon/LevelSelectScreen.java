/*
 * Shows the level grid for the mode saved in ProfileStore as pages of twenty slots, one page per
 * cell of the scrolling row, plus one indicator icon per page. Each slot is drawn as locked,
 * current or completed from the saved unlock count. Only unlocked slots get a LevelAction and a
 * number label. The indicators are updated whenever focus moves.
 */
package watermelon;

import unnamed.AnimatedSprite;
import unnamed.SoundPlayer;
import unnamed.Icon;
import unnamed.Point;
import unnamed.ProfileStore;
import unnamed.ScreenManager;
import unnamed.ScrollingRow;
import unnamed.Text;

public final class LevelSelectScreen extends ScrollingRow {
    private Icon[] pageIcons;
    
    /**
     * onEnter and onFocusChanged index pageIcons by cell, so cells must not be longer than length.
     */
    public LevelSelectScreen(final int length) {
        super(length);
        this.pageIcons = new Icon[length];
    }
    
    protected final void onEnter() {
        SoundPlayer.setTrack((short) 62);
        SoundPlayer.playTrack();
        
        // Draw background
        final Icon bg = new Icon(new Point(), (byte) 17, (short) 32);
        this.root.addChild(bg);
        
        // Draw back button
        final AnimatedSprite back = new AnimatedSprite(this,
                GameConstants.backButtonPosition, (byte) 17,
                (short) 23, (short) 22);
        this.root.addChild(back);
        back.setBehaviour(new LevelSelectBackAction(this));
        
        final int mode = ProfileStore.getInt("mode", 0);
        // The count of levels unlocked in this mode, 1 at first.
        final int unlocked = ProfileStore.getInt("lock" + mode, 1);
        AnimatedSprite btn;
        for (int i = 0; i < this.cells.length; ++i) {
            for (int j = 0; j < 20; ++j) {
                btn = null;
                // The slot index is i*20+j. Example: unlocked 5 gives indices 0 to 3 image 39,
                // index 4 image 40, and index 5 onward a plain locked icon 38 with no action or
                // number.
                if (i * 20 + j >= unlocked) {
                    this.cells[i].addChild(new Icon(
                            GameConstants.gridPosition(j),
                            (byte) 51, (short) 38));
                }
                else if (i * 20 + j == unlocked - 1) {
                    btn = new AnimatedSprite(this, GameConstants.gridPosition(j), (byte) 51, (short) 40, (short) 40);
                    this.cells[i].addChild(btn);
                }
                else {
                    btn = new AnimatedSprite(this, GameConstants.gridPosition(j), (byte) 51, (short) 39, (short) 39);
                    this.cells[i].addChild(btn);
                }
                if (btn != null) {
                    btn.setBehaviour(new LevelAction(this, i, j));
                    // The label shows the one-based level number, index plus one.
                    this.cells[i].addChild(new Text(GameConstants.gridPosition(j),
                            (byte) 51, new StringBuffer().append(i * 20 + j + 1).toString(),
                            (short) 2));
                }
            }
        }
        
        // Draw the page indicator icons
        for (int i = 0; i < this.cells.length; ++i) {
            this.root.addChild(this.pageIcons[i] = new Icon(GameConstants.barPosition(i),
                    (byte) 51, (short) 48));
        }
        // Called here because only the loop above fills pageIcons; any earlier call would hit null
        // icons.
        onFocusChanged();
    }
    
    protected final void onExit() {

    }
    
    protected final void onBackPressed()
    {
        openModes();
    }
    
    protected final void onFocusChanged() {
        for (int i = 0; i < this.cells.length; ++i) {
            if (i == this.focusIndex) {
                this.pageIcons[i].setImageId((short) 49);
            }
            else {
                this.pageIcons[i].setImageId((short) 48);
            }
        }
    }
    
    /**
     * Opens the mode selection screen.
     */
    static final void openModes() {
        AppMain.playClick();
        // The mode screen reopens focused on the saved mode.
        ScreenManager.setNextScreen(
                new ModeSelectScreen(
                        ProfileStore.getInt("mode", 0)));
    }
}
