package unnamed;

/**
 * Tween target: sets the next screen root's position.x to x.
 */
final class NextXPlacerB implements TweenTarget {
    public final void setValue(int x) {
        ScreenManager.getNextScreen().getRoot().position.x = x;
    }
}
