package unnamed;

/**
 * A PointerTrackMap is a ByteKeyMap which offers casting immunity for pointer track
 * objects.  Note: PointerTrackMap doesn't restrict track storage: tracks can be stored
 * under ANY byte key.
 *
 * @see PointerTrack
 * @see PointerTrackIterator
 */
public final class PointerTrackMap extends ByteKeyMap
{

    /**
     * Create an empty PointerTrackMap.
     */
    public PointerTrackMap()
    {
    }

    /**
     * Find the track associated with the given key.
     *
     * @param   key          the byte key of the track to be found
     * @return               the PointerTrack object mapped to this key
     */
    public final PointerTrack getTrack(byte key)
    {
        // PointerController treats null as an unknown pointer: a press creates the track, while a drag or
        // release is logged and dropped.
        return (PointerTrack)getByKey(key);
    }

    /**
     * Associate the given track with the given key.
     *
     * @param      key         the byte "ID" of the track to be associated
     * @param      track       the PointerTrack object to be associated
     */
    public final void putTrack(byte key, PointerTrack track)
    {
        // PointerController stores each track under the same id as its pointerId field.
        putByKey(key, track);
    }

    /**
     * Create a PointerTrackIterator to iterate over all currently stored tracks.
     *
     * @return      a PointerTrackIterator over all items in this PointerTrackMap
     */
    public final PointerTrackIterator iterator()
    {
        // Tracks are never removed by PointerController, so cleared tracks stay in the iteration.
        return new PointerTrackIterator(map.elements());
    }
}
