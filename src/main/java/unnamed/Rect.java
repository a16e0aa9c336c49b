/*
 * Mutable integer rectangle given by its top-left corner and size.
 */
package unnamed;

public final class Rect {
    public int x;
    public int y;
    public int width;
    public int height;
    
    public Rect() {
        super();
        this.height = 0;
        this.width = 0;
        this.y = 0;
        this.x = 0;
    }
    
    public Rect(final int x, final int y, final int width, final int height) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    public final boolean contains(final Point p) {
        // Both edges are inclusive: x 0 with width 10 accepts p.x from 0 through 10, eleven
        // columns, and the same holds for y.
        if (p.x >= this.x && p.x <= this.x + this.width && p.y >= this.y && p.y <= this.y + this.height) {
            return true;
        }
        return false;
    }
}
