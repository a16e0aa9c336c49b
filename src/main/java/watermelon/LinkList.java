package watermelon;

import unnamed.VectorList;

/**
 * Typed wrapper that stores Link objects in a VectorList.
 */
public final class LinkList extends VectorList {
    public final void addScreen(final Link screen) {
        this.add((Object) screen);
    }
    
    /**
     * The cast fails if a non-Link was added by another path.
     */
    public final Link screenAt(final int index) {
        return (Link)this.getAt(index);
    }
}
