package unnamed;

/**
 * PointerTrack is state information for a particular finger.
 */
public final class PointerTrack
{
    //Instance Variables
    public PointerTrack()
    {
        // Allocated once and changed in place; PointerController never replaces these points.
        startPoint          = new Point();
        currentPoint        = new Point();
        lastPoint           = new Point();
    }

    public Point startPoint;
    public Point currentPoint;
    public Point lastPoint;
    public byte state;
    public byte pointerId;
}
