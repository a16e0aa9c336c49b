package unnamed;

import java.util.Enumeration;

/**
 * A PointerTrackIterator is an EnumerationWrapper which also knows how
 * to safely cast pointer tracks (i.e. nextTrack()).
 *
 * @see PointerTrack
 * @see PointerTrackMap
 */
public final class PointerTrackIterator extends EnumerationWrapper
{
    /**
     * Create a new PointerTrackIterator that wraps a given Enumeration.
     *
     * @param   enumeration     the source Enumeration
     */
    public PointerTrackIterator(Enumeration enumeration)
    {
        // The wrapped enumeration is kept in the inherited field read by nextTrack().
        super(enumeration);
    }

    /**
     * Return the next element as a PointerTrack.
     *
     * @return  the next PointerTrack element
     * @see PointerTrack
     */
    public final PointerTrack nextTrack()
    {
        // The cast throws ClassCastException if a non-PointerTrack object was stored through the
        // base map.
        return (PointerTrack)enumeration.nextElement();
    }
}
