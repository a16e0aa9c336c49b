package unnamed;

import javax.microedition.lcdui.Image;

/**
 * One glyph image and its stored width including padding.
 */
public final class Frame {
    public byte advance;
    public Image image;

    public Frame(byte advance, Image image) {
        this.advance = advance;
        this.image = image;
    }
}
