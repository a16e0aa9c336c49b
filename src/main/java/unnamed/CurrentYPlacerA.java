package unnamed;

/**
 * Tween target: sets the current screen root's position.y to y.
 */
final class CurrentYPlacerA implements TweenTarget {
    public final void setValue(int y) {
        ScreenManager.getCurrentScreen().getRoot().position.y = y;
    }
}
