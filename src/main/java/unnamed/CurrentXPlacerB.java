package unnamed;

/**
 * Tween target: sets the current screen root's position.x to x.
 */
final class CurrentXPlacerB implements TweenTarget {
    public final void setValue(int x) {
        ScreenManager.getCurrentScreen().getRoot().position.x = x;
    }
}
