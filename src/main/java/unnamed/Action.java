/*
 * Base behaviour object. Its update does nothing unless a subclass overrides it.
 */
package unnamed;

public class Action {
    public void update() {}
}
