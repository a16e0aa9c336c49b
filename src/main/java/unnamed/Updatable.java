package unnamed;

/**
 * Base behaviour hook; update does nothing unless overridden.
 */
public class Updatable {
    public void update() {}
}
