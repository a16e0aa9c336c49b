package unnamed;

/**
 * Tween target: sets the next screen root's b.b to y.
 */
final class NextYPlacerA implements Bitmap {
    public final void apply(int y) {
        ScreenManager.getNextScreen().getRoot().b.b = y;
    }
}
