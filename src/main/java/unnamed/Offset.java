/*
 * Mutable pair of x and y shifts, both zero when constructed.
 */
package unnamed;

public final class Offset {
    public int dx;
    public int dy;
    
    public Offset() {
        super();
        this.dx = 0;
        this.dy = 0;
    }
}
