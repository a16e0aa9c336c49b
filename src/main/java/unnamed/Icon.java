/*
 * Draws one cached image as a scene node, anchored against its paint point by a two-nibble
 * alignment byte, and records the drawn screen rectangle in bounds. Size queries fetch the image
 * at 100 percent scale, so getWidth and getHeight are unscaled and return 0 while ImageCache has
 * no image for the id.
 */
package unnamed;

public class Icon extends SpriteNode {
    private Point offset;
    private boolean flipped;
    private byte align;
    private short imageId;
    
    public Icon(final Point pos, final byte align, final short imageId) {
        this(pos, align, imageId, false);
    }
    
    private Icon(final Point pos, final byte align, final short imageId, final boolean flipped) {
        super(pos);
        this.offset = new Point();
        this.align = align;
        this.setImageId(imageId);
        this.flipped = false;
    }
    
    protected void paintSelf(final int x, final int y, final short s) {
        final Bitmap im = ImageCache.getImage(this.imageId, s);
        // A missing image draws nothing and leaves bounds as the last successful paint set them.
        if (im == null) {
            return;
        }
        final Offset off = new Offset();
        // The low nibble picks the horizontal anchor: 2 shifts left by the full scaled width, 3 by
        // half. Example: width 60 at s 150 gives dx -90 for 2 and -45 for 3.
        switch (this.align & 0xF) {
            case 1: {
                off.dx = -this.offset.x;
                break;
            }
            case 2: {
                off.dx -= this.getWidth() * s / 100;
                break;
            }
            case 3: {
                off.dx -= this.getWidth() * s / 200;
                break;
            }
        }
        // The high nibble does the same vertically with 32 and 48, so align 51 (0x33) centres the
        // image on the point.
        switch (this.align & 0xF0) {
            case 16: {
                off.dy = -this.offset.y;
                break;
            }
            case 32: {
                off.dy -= this.getHeight() * s / 100;
                break;
            }
            case 48: {
                off.dy -= this.getHeight() * s / 200;
                break;
            }
        }
        final Point scr = new Point(off.dx + x, off.dy + y);
        Painter.drawImage(scr.x, scr.y, im.image, this.flipped);
        this.bounds.x = scr.x;
        this.bounds.y = scr.y;
        // bounds uses the same percent scaling as the anchor, e.g. width 60 at s 150 gives 90.
        this.bounds.width = this.getWidth() * s / 100;
        this.bounds.height = this.getHeight() * s / 100;
    }
    
    public void setImageId(final short id) {
        this.imageId = id;
    }
    
    @Override
    public final int getWidth() {
        final Bitmap im = ImageCache.getImage(this.imageId, (short)100);
        if (im != null) {
            return im.getWidth();
        }
        return 0;
    }
    
    @Override
    public final int getHeight() {
        final Bitmap im = ImageCache.getImage(this.imageId, (short)100);
        if (im != null) {
            return im.getHeight();
        }
        return 0;
    }
}
