/*
 * Scrolls one sprite vertically. It rises by step pixels each frame unless the screen is touched,
 * in which case it follows the finger's vertical movement. It jumps back to the screen height once
 * it leaves the range from -bound to the screen height.
 */
package unnamed;

public abstract class ScrollingScreen extends Screen {
    private Rect bounds = new Rect();
    protected SpriteNode sprite;
    private int bound;
    private int step;
    private int lastPos;

    @Override
    protected void onEnter() {}

    @Override
    protected final void onExit() {}

    public ScrollingScreen() {
        int width = MainCanvas.getInstance().getWidth();
        int height = MainCanvas.getInstance().getHeight();
        sprite = new SpriteNode(new Point(width / 2, height));
        bounds.width = width;
        bounds.height = height;
        bound = height;
        step = 1;
        lastPos = -1;
    }

    protected final void update() {
        PointerReport[] touches = new PointerReport[]{new PointerReport()};
        if (PointerController.collectHit(1, touches, bounds) > 0) {
            // lastPos of -1 means no touch on the previous frame, so the first touched frame only
            // records its position and does not make the sprite jump.
            if (lastPos != -1) {
                sprite.position.y += touches[0].position.y - lastPos;
            }
            lastPos = touches[0].position.y;
        } else {
            sprite.position.y -= step;
            lastPos = -1;
        }
        if (sprite.position.y < -bound || sprite.position.y > MainCanvas.getInstance().getHeight()) {
            sprite.position.y = MainCanvas.getInstance().getHeight();
        }
    }

    protected final void resetStep(int newStep) {
        step = newStep;
    }

    protected final void setBound(int _bound) {
        bound = _bound;
    }
}
