/*
 * Scene-graph node holding a position, a percent scale, visibility and children grouped by integer
 * layer. paintAt draws the node through paintSelf, then its children layer by layer in ascending
 * key order and, within a layer, in insertion order. Each child gets the accumulated absolute
 * position and the combined scale. Subclasses supply drawing and size by overriding paintSelf,
 * getWidth and getHeight, which here draw nothing and report zero.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class SpriteNode {
    public Color color;
    public Point position;
    private short scale;
    public boolean visible;
    protected Rect bounds;
    private ChildList children;
    
    public SpriteNode(final Point pos) {
        super();
        this.color = Color.WHITE;
        this.position = new Point();
        this.scale = 100;
        this.visible = true;
        this.bounds = new Rect();
        this.children = null;
        this.position.x = pos.x;
        this.position.y = pos.y;
    }
    
    public int getWidth() {
        return 0;
    }
    
    public int getHeight() {
        return 0;
    }
    
    public final void addChild(final SpriteNode sprite) {
        this.addChild(sprite, 0);
    }
    
    public final void addChild(final SpriteNode sprite, final int layer) {
        if (sprite == null) {
            return;
        }
        // The layer list is created lazily on the first add.
        if (this.children == null) {
            this.children = new ChildList(this);
        }
        final int pos = this.children.findIndex(layer);
        // An existing layer reuses its vector; a missing one gets a new vector inserted at its
        // sorted position.
        Vector v = (pos < 0) ? null : this.children.items[pos];
        if (v == null) {
            this.children.insert(layer, v = new Vector());
        }
        v.addElement(sprite);
    }
    
    public final void removeChild(final SpriteNode sprite) {
        if (sprite == null || this.children == null) {
            return;
        }
        // Only the first layer vector holding the sprite loses one occurrence; an emptied vector
        // stays in the list.
        final Enumeration layers = this.children.elements();
        while (layers.hasMoreElements()) {
            final Vector v = (Vector) layers.nextElement();
            if (v.contains(sprite)) {
                v.removeElement(sprite);
                break;
            }
        }
    }
    
    public void paintAt(final int x, final int y, final short sc) {
        // An invisible node also hides all of its children.
        if (!this.visible) {
            return;
        }
        // Scales multiply as percentages: parent sc 150 and own scale 50 give s 75.
        final short s = (short)(sc * this.scale / 100);
        this.paintSelf(this.position.x + x, this.position.y + y, s);
        if (this.children == null) {
            return;
        }
        final Enumeration layers = this.children.elements();
        while (layers.hasMoreElements()) {
            final Vector v = (Vector) layers.nextElement();
            for (int i = 0; i < v.size(); ++i) {
                ((SpriteNode) v.elementAt(i)).paintAt(this.position.x + x, this.position.y + y, s);
            }
        }
    }
    
    protected void paintSelf(final int ax, final int ay, final short s) {
    }
}
