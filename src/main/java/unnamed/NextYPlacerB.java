package unnamed;

/**
 * Tween target: sets the next screen root's position.y to y.
 */
final class NextYPlacerB implements TweenTarget {
    public final void setValue(int y) {
        ScreenManager.getNextScreen().getRoot().position.y = y;
    }
}
