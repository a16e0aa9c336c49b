/*
 * Help overlay shown over PuzzleScreen. onEnter draws the background and banner, then adds each
 * requested help item at its start position. It starts one tween per item, whose listener writes
 * each new x into the matching sliders entry, and then adds a back button. Closing by button or
 * back key plays the click and clears the pending overlay.
 */
package watermelon;

import unnamed.AnimatedSprite;
import unnamed.Color;
import unnamed.FixedRect;
import unnamed.Icon;
import unnamed.OverlayScreen;
import unnamed.Rect;
import unnamed.ScreenManager;
import unnamed.TweenRunner;

/**
 * Mode help overlay that slides in the help item for one mode, or for all three when mode is 3.
 */
public final class ModeHelpScreen extends OverlayScreen
{
    private int mode;
    /**
     * Slot i holds the item for mode i. Slots for other modes stay null, and a listener is only
     * registered after its own slot has been set.
     */
    Icon[] sliders;
    
    public ModeHelpScreen(final int mode) {
        super(true);
        this.sliders = new Icon[3];
        this.mode = mode;
    }
    
    protected final void onEnter() {
        this.root.addChild(new FixedRect(new Rect(0, 0, 240, 400), (byte)17, Color.YELLOW));
        this.root.addChild(new FixedRect(GameConstants.bannerRect, (byte)33, GameConstants.bannerColor));
        if (this.mode == 0 || this.mode == 3) {
            this.root.addChild(this.sliders[0] = new Icon(GameConstants.helpItemPosition1, (byte)17, (short)34));
            TweenRunner.addTween(new ModeSliderOneListener(this), this.sliders[0].position.x, GameConstants.helpItemX, 10, (byte)2);
        }
        if (this.mode == 1 || this.mode == 3) {
            this.root.addChild(this.sliders[1] = new Icon(GameConstants.helpItemPosition2, (byte)17, (short)35));
            // With mode 3, the second and third tweens get 5 and 10 as their last argument, where
            // a single item gets 0. Each tween moves x from the item's start x of 240 to
            // helpItemX.
            TweenRunner.addTween(new ModeSliderTwoListener(this), this.sliders[1].position.x, GameConstants.helpItemX, 10, (byte)2, (this.mode == 3) ? 5 : 0);
        }
        if (this.mode == 2 || this.mode == 3) {
            this.root.addChild(this.sliders[2] = new Icon(GameConstants.helpItemPosition3, (byte)17, (short)36));
            TweenRunner.addTween(new ModeSliderThreeListener(this), this.sliders[2].position.x, GameConstants.helpItemX, 10, (byte)2, (this.mode == 3) ? 10 : 0);
        }
        final AnimatedSprite backButton;
        this.root.addChild(backButton = new AnimatedSprite(this, GameConstants.rightButtonPosition, (byte)51, (short)30, (short)26));
        backButton.setBehaviour(new ModeBackAction(this));
    }
    
    protected final void onPause() {
    }
    
    protected final void onBackPressed() {
        AppMain.playClick();
        ScreenManager.setPendingOverlay(null);
    }
    
    protected final void update() {
    }
}
