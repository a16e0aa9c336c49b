/*
 * A sprite node that paints a filled circle through Painter. It places the circle relative to the
 * given point according to an alignment byte and records the painted box in bounds.
 */
package unnamed;

/**
 * Circle sprite whose diameter is twice its radius.
 */
public class Circle extends SpriteNode {
    private int radius;
    private byte alignment;
    
    public Circle(final Point pos, final byte style, final int size, final Color clr) {
        super(pos);
        // 51 is 0x33. The low nibble 3 centres the circle horizontally and the high nibble 0x30
        // centres it vertically, so the position is the circle's centre.
        this.alignment = 51;
        this.radius = size;
        this.color = clr;
    }
    
    @Override
    public final int getWidth() {
        return this.radius << 1;
    }
    
    @Override
    public final int getHeight() {
        return this.radius << 1;
    }
    
    @Override
    protected final void paintSelf(final int x, final int y, final short s) {
        final Offset off = new Offset();
        // Low nibble 1 keeps x as the left edge, 2 makes x the right edge, and 3 makes it the
        // centre.
        switch (this.alignment & 0xF) {
            case 1: {
                break;
            }
            case 2: {
                off.dx -= this.radius << 1;
                break;
            }
            case 3: {
                off.dx -= this.radius;
                break;
            }
        }
        switch (this.alignment & 0xF0) {
            case 16: {
                break;
            }
            case 32: {
                off.dy -= this.radius << 1;
                break;
            }
            case 48: {
                off.dy -= this.radius;
                break;
            }
        }
        // Example: radius 10 painted at (50,50) with the default alignment gives bounds
        // (40,40,20,20), and that top-left corner is passed to fillCircle.
        this.bounds.x = off.dx + x;
        this.bounds.y = off.dy + y;
        this.bounds.width = this.radius << 1;
        this.bounds.height = this.radius << 1;
        Painter.fillCircle(new Point(this.bounds.x, this.bounds.y), this.color, this.radius);
    }
}
