/*
 * Action for the menu's page button: plays the click sound, then asks GameLoop to open a fixed web
 * address.
 */
package watermelon;

import galladex.GameLoop;

import unnamed.Action;

final class OpenPageAction extends Action {
    private MenuScreen screen;
    
    OpenPageAction(final MenuScreen instance) {
        super();
        this.screen = instance;
    }
    
    public final void update() {
        AppMain.playClick();
        GameLoop.openUrl("https://www.facebook.com/example.game");
    }
}
