package unnamed;

/**
 * A StateMap is a ByteKeyMap which offers casting immunity for key state
 * objects.  Note: StateMap doesn't restrict state storage: states can be stored
 * under ANY byte key.
 *
 * @see KeyState
 * @see StateIterator
 */
public final class StateMap extends ByteKeyMap
{
    /**
     * Find the state associated with the given key.
     *
     * @param   key          the byte key of the state to be found
     * @return               the KeyState object mapped to this key
     */
    public final KeyState getState(byte key)
    {
        // KeyController treats a null result as having no state yet and creates one.
        return (KeyState)getByKey(key);
    }

    /**
     * Associate the given state with the given key.
     *
     * @param      key         the byte "ID" of the state to be associated
     * @param      state       the KeyState object to be associated
     */
    public final void putState(byte key, KeyState state)
    {
        // KeyController stores each state under the key it tracks.
        putByKey(key, state);
    }

    /**
     * Create a StateIterator to iterate over all currently stored states.
     *
     * @return      a StateIterator over all items in this StateMap
     */
    public final StateIterator iterator()
    {
        // KeyController changes the KeyState objects in place while iterating and adds or removes no
        // entries during the loop.
        return new StateIterator(map.elements());
    }
}
