/*
 * Toggles audio on the pause menu. While audio plays, it pauses and shows frames 20 and 21 on
 * toggleButton; otherwise it resumes and shows 18 and 19. The state is read before switching, so
 * the frames match the new state.
 */
package watermelon;

import unnamed.SoundPlayer;
import unnamed.Action;

final class PauseMenuSoundAction extends Action {
    private PauseMenuScreen screen;
    
    PauseMenuSoundAction(final PauseMenuScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        // The frame pairs must match the ones PauseMenuScreen sets at startup.
        if (SoundPlayer.isActive()) {
            SoundPlayer.pause();
            this.screen.toggleButton.idleFrame = 20;
            this.screen.toggleButton.pressedFrame = 21;
        }
        else {
            SoundPlayer.resume();
            this.screen.toggleButton.idleFrame = 18;
            this.screen.toggleButton.pressedFrame = 19;
        }
    }
}
