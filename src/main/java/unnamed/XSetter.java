/*
 * Tween target that writes each tweened value into one row cell's x position.
 */
package unnamed;

final class XSetter implements TweenTarget {
    private final SpriteNode target;

    XSetter(ScrollingRow screen, SpriteNode cell) {
        target = cell;
    }

    public final void setValue(int xpos) {
        target.position.x = xpos;
    }
}
