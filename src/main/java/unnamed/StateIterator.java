package unnamed;

import java.util.Enumeration;

/**
 * A StateIterator is an EnumerationWrapper which also knows how
 * to safely cast key states (i.e. nextState()).
 *
 * @see KeyState
 * @see StateMap
 */
public final class StateIterator extends EnumerationWrapper
{
    /**
     * Create a new StateIterator for the given Enumeration.
     *
     * @see java.util.Enumeration
     * @param   enumeration     the internal Enumeration source for this wrapper
     */
    public StateIterator(Enumeration enumeration)
    {
        // The wrapped enumeration is kept in the inherited field read by nextState().
        super(enumeration);
    }

    /**
     * Return the next element as a KeyState.
     *
     * @return  the next KeyState element
     * @see KeyState
     */
    public final KeyState nextState()
    {
        // The cast throws ClassCastException if a non-KeyState object was stored through the base
        // map.
        return (KeyState)enumeration.nextElement();
    }
}
