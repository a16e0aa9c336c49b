/*
 * Gives each instance a new empty hashtable that subclasses read and write.
 */
package unnamed;

import java.util.Hashtable;

public class MapHolder {
    protected Hashtable map;

    public MapHolder() {
        map = new Hashtable();
    }
}
