package unnamed;

/**
 * A KeyState defines how the Animations object keeps track of button presses.
 *
 * @see Animations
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
     * @see Animations
     */
    public byte state;

    /**
     * The timestamp of the most recent press.
     */
    public long timestamp;
}
