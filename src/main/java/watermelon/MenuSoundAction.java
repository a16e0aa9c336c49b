package watermelon;

import unnamed.SoundPlayer;
import unnamed.Action;

/**
 * Sound toggle for MenuScreen; it keeps soundButton frames in step with the audio state.
 */
final class MenuSoundAction extends Action {
    private MenuScreen screen;
    
    MenuSoundAction(final MenuScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        // Frames 18/19 mean sound is on and 20/21 mean off, matching onEnter.
        if (SoundPlayer.isActive()) {
            SoundPlayer.pause();
            this.screen.soundButton.idleFrame = 20;
            this.screen.soundButton.pressedFrame = 21;
        }
        else {
            SoundPlayer.resume();
            this.screen.soundButton.idleFrame = 18;
            this.screen.soundButton.pressedFrame = 19;
        }
    }
}
