package unnamed;

/**
 * Tween target: sets the current screen root's b.b to y.
 */
final class CurrentYPlacerA implements Bitmap {
    public final void apply(int y) {
        ScreenManager.getCurrentScreen().getRoot().b.b = y;
    }
}
