/*
 * Screen layered over the current one. While it is enabled, ScreenManager stops updating and
 * pausing the screen beneath it.
 */
package unnamed;

public abstract class OverlayScreen extends Screen {
    private boolean enabled;

    public OverlayScreen(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
