/*
 * A KeyedStore of Glyph frames keyed by short glyph code, used by SpriteSheet.
 */
package unnamed;

public final class FrameStore extends KeyedStore {
    public final Glyph getFrame(short glyph) {
        return (Glyph)get(glyph);
    }

    public final void put(short glyph, Glyph frame) {
        put(glyph, (Object)frame);
    }
}
