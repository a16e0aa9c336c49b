package watermelon;

import galladex.GameLoop;

import unnamed.Updatable;

/**
 * Fan page button handler that plays the click sound and asks the game loop to open the page.
 */
final class OpenPageAction extends Updatable {
    private MenuScreen screen;
    
    OpenPageAction(final MenuScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        final watermelon.MenuScreen this1 = this.screen;
        AppMain.playSound();
        // The instance call's result is unused; openUrl is static.
        GameLoop.getInstance();
        GameLoop.openUrl("https://www.facebook.com/example.game");
    }
}
