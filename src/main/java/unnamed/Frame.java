package unnamed;

/**
 * Circle sprite whose diameter is twice borderSize.
 */
public class Frame extends SpriteNode {
    private int borderSize;
    private byte borderStyle;
    
    public Frame(final Point pos, final byte style, final int size, final Color clr) {
        super(pos);
        // The style argument is ignored; it is always 51, so both low and high nibbles are 3,
        // meaning centered.
        this.borderStyle = 51;
        this.borderSize = size;
        this.color = clr;
    }
    
    @Override
    public final int getWidth() {
        return this.borderSize << 1;
    }
    
    @Override
    public final int getHeight() {
        return this.borderSize << 1;
    }
    
    @Override
    protected final void paintSelf(final int x, final int y, final short s) {
        final Offset off = new Offset();
        // The low nibble sets horizontal anchoring: 2 shifts left by the full diameter and 3 by
        // half of it.
        switch (this.borderStyle & 0xF) {
            case 1: {
                break;
            }
            case 2: {
                off.dx -= this.borderSize << 1;
                break;
            }
            case 3: {
                off.dx -= this.borderSize;
                break;
            }
        }
        // The high nibble does the same vertically, for the values 32 and 48.
        switch (this.borderStyle & 0xF0) {
            case 16: {
                break;
            }
            case 32: {
                off.dy -= this.borderSize << 1;
                break;
            }
            case 48: {
                off.dy -= this.borderSize;
                break;
            }
        }
        this.bounds.x = off.dx + x;
        this.bounds.y = off.dy + y;
        this.bounds.width = this.borderSize << 1;
        this.bounds.height = this.borderSize << 1;
        // The scale argument is not applied, so the circle is drawn at its radius whatever the
        // parent scale.
        Painter.fillCircle(new Point(this.bounds.x, this.bounds.y), this.color, this.borderSize);
    }
}
