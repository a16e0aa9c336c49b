package unnamed;

/**
 * The static KeyController class keeps track of the state of each key:
 * cleared, pressed down, held or reset.
 *
 * @see StateMap
 * @see KeyState
 */
public final class KeyController
{

    /**
     * A key cycles CLEARED to DOWN on its first event, DOWN to HELD on a further event, any state
     * to RESET on release, and RESET to CLEARED on the next update.
     */
    private static final byte KEY_CLEARED = 0;
    private static final byte KEY_DOWN = 1;
    private static final byte KEY_HELD = 2;
    private static final byte KEY_RESET = 3;

    /**
     * Allocate the internal StateMap to store state information and enable the KeyController.
     */
    public static void init()
    {
        // Replaces the map, dropping every key tracked before.
        enabled = true;
        states = new StateMap();
    }

    /**
     * Set to default (removed) all current key state.
     */
    public static void resetAll()
    {
        // Unlike init, this keeps every entry and only clears its state and timestamp.
        StateIterator iter = states.iterator();
        while (iter.hasMore())
        {
            KeyState nextState = iter.nextState();
            nextState.timestamp = 0L;
            nextState.state = KEY_CLEARED;
        }

    }

    /**
     * Notify the KeyController that a key has been pressed down.
     *
     * @param       key         (byte) the key that has been pressed down
     */
    public static void onKeyDown(byte key)
    {
        // enabled starts false, so calls before init return here instead of touching a null map.
        if (!enabled)
            return;
        KeyState ks;
        // A new KeyState starts as KEY_CLEARED with timestamp 0 by Java defaults.
        if ((ks = states.getState(key)) == null)
        {
            ks = new KeyState();
            states.putState(key, ks);
        }
        // RESET counts as not down, so a press right after a release starts a new DOWN with a new
        // timestamp.
        if (ks.state == KEY_CLEARED || ks.state == KEY_RESET)
        {
            ks.state = KEY_DOWN;
        } 
        else
        {
            ks.state = KEY_HELD;
            // A repeat event while held returns early, so the timestamp keeps the time the key
            // first went down.
            if (ks.timestamp > 0L)
            {
                return;
            }
        }
        // Reached for a fresh press, or for a held key whose timestamp is still 0.
        ks.timestamp = System.currentTimeMillis();
    }

    /**
     * Notify the KeyController of a key event; a key not yet down becomes down,
     * otherwise it is handled as by onKeyDown.
     *
     * @param       key         (byte) the key of the event
     */
    public static void onKeyUp(byte key)
    {
        // Like onKeyDown, this ignores calls made before init.
        if (!enabled)
            return;
        KeyState ks;
        // An unknown key gets an entry here; it then takes the else branch and becomes DOWN.
        if ((ks = states.getState(key)) == null)
        {
            ks = new KeyState();
            ks.state = KEY_CLEARED;
            states.putState(key, ks);
        }
        // A key already down goes through onKeyDown and becomes HELD. Otherwise it is set DOWN and
        // stamped here.
        if (ks.state == KEY_DOWN || ks.state == KEY_HELD)
        {
            // onKeyDown looks the key up again, moves it to HELD, and stamps it only if its
            // timestamp is still 0.
            onKeyDown(key);
        } 
        else
        {
            ks.state = KEY_DOWN;
            ks.timestamp = System.currentTimeMillis();
        }
    }

    /**
     * Reset the state of this key.
     *
     * @param       key         (byte) the key to be reset
     */
    public static void resetKey(byte key)
    {
        if (!enabled)
            return;
        KeyState ks;
        // Resetting a key never seen before still creates an entry, which update later turns from
        // RESET into CLEARED.
        if ((ks = states.getState(key)) == null)
        {
            ks = new KeyState();
            states.putState(key, ks);
        }
        // Zeroed so the next press records a fresh time.
        ks.state = KEY_RESET;
        ks.timestamp = 0L;
    }

    /**
     * Update each KeyState: reset keys become cleared, and held keys
     * without a timestamp get the current time.
     */
    public static void update()
    {
        if (!enabled)
            return;

        KeyState ks;
        // Every tracked key is visited; entries are never removed, only cleared.
        for (StateIterator iter = states.iterator(); iter.hasMore();)
        {
            ks = iter.nextState();
            // A release stays visible for one update before the key is cleared.
            if (ks.state == KEY_RESET)
            {
                ks.state = KEY_CLEARED;
                continue;
            }
            // A HELD key that already has a timestamp keeps it, so it still holds the time of the
            // first press.
            if (ks.state == KEY_HELD)
            {
                if (ks.timestamp <= 0L)
                {
                    // A held key without a time gets one here.
                    ks.timestamp = System.currentTimeMillis();
                }
            }
        }

    }

    //Variable
    /**
     * The internal StateMap to keep track of all key states.
     */
    private static StateMap states;

    /**
     * Whether this KeyController object is enabled or not.
     */
    private static boolean enabled;

}
