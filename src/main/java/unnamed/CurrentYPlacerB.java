package unnamed;

/**
 * Tween target: sets the current screen root's b.b to y.
 */
final class CurrentYPlacerB implements Bitmap {
    public final void apply(int y) {
        ScreenManager.getCurrentScreen().getRoot().b.b = y;
    }
}
