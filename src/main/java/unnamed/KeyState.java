package unnamed;

/**
 * A KeyState defines how the KeyController object keeps track of button presses.
 *
 * @see KeyController
 */
public final class KeyState
{
    /**
     * Create a new, empty, KeyState object.
     */
    public KeyState()
    {
    }

    /**
     * The internal state constant of this KeyState.
     *
     * @see KeyController
     */
    public byte state;

    /**
     * The timestamp of the most recent press.
     */
    public long timestamp;
}
