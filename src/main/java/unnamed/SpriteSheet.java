/*
 * A glyph set made of frames keyed by character code, each with its own advance. It also holds a
 * space width, a line height, and padding that is trimmed from each advance.
 * ImageCache.loadSpriteSheet fills it through addFrame.
 */
package unnamed;

public final class SpriteSheet {
    private FrameStore frames = new FrameStore();
    private byte spaceWidth;
    private byte height;
    private byte leftPad;
    private byte rightPad;

    public SpriteSheet(byte spaceWidth, byte height, byte leftPad, byte rightPad) {
        this.spaceWidth = spaceWidth;
        this.height = height;
        this.leftPad = leftPad;
        this.rightPad = rightPad;
    }

    public final byte getAdvance(short code) {
        // A space uses the fixed space width even if a frame exists for it.
        if (code == ' ') {
            return this.spaceWidth;
        }
        final Glyph frame = this.frames.getFrame(code);
        if (frame != null) {
            // Example: an advance of 9 with pads of 1 and 1 gives 7. A code with no frame gives 0.
            return (byte)(frame.advance - this.leftPad - this.rightPad);
        }
        return 0;
    }

    public final Glyph getFrame(short code) {
        return this.frames.getFrame(code);
    }

    public final byte getSpaceWidth() {
        return this.spaceWidth;
    }

    public final byte getHeight() {
        return this.height;
    }

    public final byte getLeftPad() {
        return this.leftPad;
    }

    public final void addFrame(short code, byte advance, Bitmap frame) {
        // Only the Bitmap's image is kept, not its logical size.
        this.frames.put(code, new Glyph(advance, frame.image));
    }
}
