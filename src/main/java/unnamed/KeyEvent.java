package unnamed;

/**
 * A KeyEvent carries a key code and its event type to the KeyController.
 */
public final class KeyEvent
{
    /**
     * The type is 1, 2 or 3 as switched on in MainCanvas.dispatchKey; any other value is
     * ignored.
     */
    public KeyEvent()
    {
    }

    //Instance Variables

    /**
     * The key event type.
     */
    public byte type;

    /**
     * The key identifier.
     */
    public byte keyCode;
}
