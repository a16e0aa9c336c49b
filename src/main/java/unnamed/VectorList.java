/*
 * Wraps a Vector so subclasses can add and read untyped items, while size and removal by index are
 * public.
 */
package unnamed;

import java.util.Vector;

public class VectorList {
    private Vector items;

    public VectorList() {
        items = new Vector();
    }

    /**
     * The capacity and increment set the Vector's starting size and how much it grows each time.
     */
    public VectorList(int capacity, int increment) {
        items = new Vector(capacity, increment);
    }

    protected final Object getAt(int index) {
        return items.elementAt(index);
    }

    protected final void add(Object item) {
        items.addElement(item);
    }

    public final int size() {
        return items.size();
    }

    public final void removeAt(int index) {
        items.removeElementAt(index);
    }
}
