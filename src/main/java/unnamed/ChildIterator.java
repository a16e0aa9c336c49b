/*
 * Enumerates the layer vectors of a ChildList in ascending layer order, reading the list's live
 * items and size on each call, so it sees inserts made during the walk.
 */
package unnamed;

import java.util.Enumeration;

final class ChildIterator implements Enumeration {
    private int index;
    private ChildList owner;
    
    ChildIterator(final ChildList list) {
        super();
        this.owner = list;
        this.index = 0;
    }
    
    public final Object nextElement() {
        return this.owner.items[this.index++];
    }
    
    public final boolean hasMoreElements() {
        if (this.index < this.owner.size) {
            return true;
        }
        return false;
    }
}
