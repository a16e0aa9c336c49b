/*
 * Keeps per-layer vectors in parallel arrays sorted by integer layer key, found by binary search
 * and grown in steps of five. SpriteNode finds a layer with findIndex, adds a new layer with
 * insert and walks the layers in key order through elements.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

final class ChildList {
    /**
     * Only the first size slots of keys and items are in use, and the keys there are strictly
     * ascending.
     */
    int size;
    private int capacity;
    private int[] keys;
    Vector[] items;
    
    public ChildList(final SpriteNode parent) {
        super();
        this.size = 0;
        this.capacity = 5;
        this.keys = new int[this.capacity];
        this.items = new Vector[this.capacity];
        for (int i = 0; i < this.capacity; ++i) {
            this.items[i] = null;
        }
    }
    
    public final void insert(final int layer, final Vector value) {
        int currentPos;
        int i;
        // A negative result encodes the insertion point; an existing key skips the growth and
        // shift and just has its vector replaced below.
        if ((currentPos = this.findIndex(layer)) < 0) {
            if (this.size == this.capacity) {
                this.capacity += 5;
                final int[] keys = new int[this.capacity];
                final Vector[] items = new Vector[this.capacity];
                for (i = 0; i < this.size; ++i) {
                    keys[i] = this.keys[i];
                    items[i] = this.items[i];
                }
                this.keys = keys;
                this.items = items;
            }
            ++this.size;
            // Shift entries right from the end down to the insertion point to open a gap. Example:
            // keys [0,2], insert layer 1: findIndex gives -2, position 1, and key 2 moves to slot
            // 2.
            currentPos = -1 - currentPos;
            for (i = this.size - 1; i > currentPos; --i) {
                this.keys[i] = this.keys[i - 1];
                this.items[i] = this.items[i - 1];
            }
            this.items[currentPos] = null;
        }
        this.keys[currentPos] = layer;
        this.items[currentPos] = value;
    }
    
    /**
     * Binary search over the first size keys; returns the matching slot, or -1-l where l is the
     * insertion point, so every miss is negative, including an empty list, which returns -1.
     */
    final int findIndex(final int key) {
        int l = 0;
        int r = this.size - 1;
        int result = 0;
        while (l <= r) {
            final int mid;
            if ((result = this.keys[mid = (l + r) / 2] - key) > 0) {
                r = mid - 1;
            }
            else {
                if (result >= 0) {
                    return mid;
                }
                l = mid + 1;
            }
        }
        return -1 - l;
    }
    
    public final Enumeration elements() {
        return new ChildIterator(this);
    }
}
