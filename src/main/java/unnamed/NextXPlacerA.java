package unnamed;

/**
 * Tween target: sets the next screen root's b.a to x.
 */
final class NextXPlacerA implements Bitmap {
    public final void apply(int x) {
        ScreenManager.getNextScreen().getRoot().b.a = x;
    }
}
