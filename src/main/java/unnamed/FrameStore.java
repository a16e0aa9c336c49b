package unnamed;

/**
 * Store of frames keyed by glyph code.
 */
public final class FrameStore extends KeyedStore {
    public final Frame getFrame(short glyph) {
        return (Frame)get(glyph);
    }

    public final void put(short glyph, Frame frame) {
        put(glyph, (Object)frame);
    }
}
