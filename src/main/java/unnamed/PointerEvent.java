/*
 * One queued pointer event: a type of 1, 2 or 3, a pointer id and a screen position.
 */
package unnamed;

public final class PointerEvent
{
    public PointerEvent()
    {
    }

    public byte type;
    public byte pointerId;
    public short x;
    public short y;
}
