/*
 * Steppable sprite node; stop clears its running flag, and paintAt hands drawing straight to
 * SpriteNode.
 */
package unnamed;

/**
 * Moveable entity which updates itself.
 */
public abstract class Entity extends SpriteNode implements Steppable {

	private boolean running;

	public Entity(final Point position) {
		super(position);
	}

	public final void stop() {
		running = false;
	}

	public final void paintAt(final int x, final int y, final short scale) {
		super.paintAt(x, y, scale);
	}

}
