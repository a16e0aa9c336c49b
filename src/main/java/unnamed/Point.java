/*
 * Mutable integer coordinate; translate leaves the receiver untouched and returns a new Point
 * moved by dx and dy.
 */
package unnamed;

public final class Point {
    public int x;
    public int y;
    
    public Point() {
        super();
        this.y = 0;
        this.x = 0;
    }
    
    public Point(final int x, final int y) {
        super();
        this.x = x;
        this.y = y;
    }
    
    public final Point translate(final int dx, final int dy) {
        return new Point(x + dx, y + dy);
    }
}
