/*
 * Stores ints as boxed Integer objects in the inherited list and unboxes them on read.
 */
package unnamed;

public class IntList extends VectorList {
    public final void addInt(int value) {
        add(new Integer(value));
    }

    public final int getInt(int index) {
        return (Integer) this.getAt(index);
    }
}
