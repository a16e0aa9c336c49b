/*
 * VectorList that stores Link values; linkAt casts, so a non-Link element at that index throws
 * ClassCastException.
 */
package watermelon;

import unnamed.VectorList;

public final class LinkList extends VectorList {
    public final void addLink(final Link link) {
        this.add(link);
    }
    
    public final Link linkAt(final int index) {
        return (Link)this.getAt(index);
    }
}
