package unnamed;

/**
 * Receives the eased value that TweenRunner computes on each step of a tween.
 */
public interface TweenTarget {
    /**
     * Takes only an int, so each value arrives in whole units.
     */
    void setValue(int value);
}
