/*
 * A record of type 1 with id 0 that holds an image path plus parallel arrays of tile ids and
 * rectangles, the same shape ImageCache.loadRegions takes.
 */
package unnamed;

public final class TileMapRecord extends Record {
    public short[] tileIds;
    public Rect[] tiles;
    public String imagePath;

    public TileMapRecord(String path, short[] offsets, Rect[] rects) {
        super((byte)1, (short)0);
        this.imagePath = path;
        this.tileIds = offsets;
        this.tiles = rects;
    }
}
