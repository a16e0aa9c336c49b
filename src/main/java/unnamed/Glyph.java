/*
 * Pairs a byte advance with an Image as one glyph's data; both fields are public and mutable.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Glyph {
    public byte advance;
    public Image image;

    public Glyph(byte advance, Image image) {
        this.advance = advance;
        this.image = image;
    }
}
