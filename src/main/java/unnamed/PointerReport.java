package unnamed;

public final class PointerReport
{
    //Instance Variables

    /**
     * The current position of the reported pointer.
     */
    public Point position;
    public Offset moveDelta;
    public Offset totalDelta;

    /**
     * An identifier for the tracked pointer.
     */
    public byte pointerId;

    /**
     * Allocated up front so PointerController can fill a reused report.
     */
    public PointerReport()
    {
        position        = new Point();
        moveDelta       = new Offset();
        totalDelta      = new Offset();
    }
}
