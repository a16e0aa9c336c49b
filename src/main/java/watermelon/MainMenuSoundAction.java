package watermelon;

import unnamed.SoundPlayer;
import unnamed.Updatable;

/**
 * Toggles sound and swaps the button frames: 18/19 mean on and 20/21 mean off.
 */
final class MainMenuSoundAction extends Updatable {
    private MainMenuScreen screen;
    
    MainMenuSoundAction(final MainMenuScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        // The frame pairs must match the ones MainMenuScreen sets at startup.
        final watermelon.MainMenuScreen this1 = this.screen;
        if (SoundPlayer.isActive()) {
            SoundPlayer.pause();
            this1.toggleButton.frameB = 20;
            this1.toggleButton.frameA = 21;
        }
        else {
            SoundPlayer.resume();
            this1.toggleButton.frameB = 18;
            this1.toggleButton.frameA = 19;
        }
    }
}
