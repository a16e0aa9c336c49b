/*
 * Overlay built in onEnter from a background, a banner and four AnimatedSprite buttons, each bound
 * to an action that receives this screen. The resume, restart and levels actions each play the
 * click and clear the pending overlay; restart and levels then set a new screen. Unlike the other
 * buttons, toggleButton is kept in a field so its frames can be changed after it is created.
 */
package watermelon;

import unnamed.AnimatedSprite;
import unnamed.SoundPlayer;
import unnamed.Color;
import unnamed.FixedRect;
import unnamed.OverlayScreen;
import unnamed.Rect;
import unnamed.ScreenManager;

/**
 * Pause menu over a level, with resume, restart, level select and a sound toggle.
 */
public final class PauseMenuScreen extends OverlayScreen
{
    AnimatedSprite toggleButton;
    
    public PauseMenuScreen() {
        super(true);
    }
    
    protected final void onEnter() {
        this.root.addChild(new FixedRect(new Rect(0, 0, 240, 400), (byte)17, Color.YELLOW));
        this.root.addChild(new FixedRect(GameConstants.bannerRect, (byte)33, GameConstants.bannerColor));
        AnimatedSprite resumeButton;
        this.root.addChild(resumeButton = new AnimatedSprite(this, GameConstants.menuButtonPosition1, (byte)51, (short)56, (short)55));
        resumeButton.setBehaviour(new PauseMenuResumeAction(this));
        AnimatedSprite restartButton;
        this.root.addChild(restartButton = new AnimatedSprite(this, GameConstants.menuButtonPosition2, (byte)51, (short)54, (short)53));
        restartButton.setBehaviour(new PauseMenuRestartAction(this));
        final AnimatedSprite levelsButton;
        this.root.addChild(levelsButton = new AnimatedSprite(this, GameConstants.leftPanelPosition, (byte)51, (short)17, (short)16));
        levelsButton.setBehaviour(new PauseMenuLevelsAction(this));
        // The 0 frames passed here are overwritten just below, according to
        // SoundPlayer.isActive().
        this.root.addChild(this.toggleButton = new AnimatedSprite(this, GameConstants.rightPanelPosition, (byte)51, (short)0, (short)0));
        this.toggleButton.setBehaviour(new PauseMenuSoundAction(this));
        // The frames show the current sound state when the menu opens. PauseMenuSoundAction is
        // expected to change them when sound is toggled.
        if (SoundPlayer.isActive()) {
            // Active sound uses frames 18 and 19; muted sound uses 20 and 21.
            this.toggleButton.idleFrame = 18;
            this.toggleButton.pressedFrame = 19;
        }
        else {
            this.toggleButton.idleFrame = 20;
            this.toggleButton.pressedFrame = 21;
        }
    }
    
    protected final void onPause() {
    }
    
    /**
     * The back key does the same as the resume button.
     */
    protected final void onBackPressed() {
        AppMain.playClick();
        ScreenManager.setPendingOverlay(null);
    }
    
    protected final void update() {
    }
}
