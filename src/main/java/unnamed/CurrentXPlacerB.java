package unnamed;

/**
 * Tween target: sets the current screen root's b.a to x.
 */
final class CurrentXPlacerB implements Bitmap {
    public final void apply(int x) {
        ScreenManager.getCurrentScreen().getRoot().b.a = x;
    }
}
