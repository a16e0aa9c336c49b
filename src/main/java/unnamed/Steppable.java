package unnamed;

/**
 * Marks an object that Effect.killAll can be asked about.
 */
public interface Steppable {
}
