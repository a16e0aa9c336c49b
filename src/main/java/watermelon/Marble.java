/*
 * A cyan marble drawn as an outer circle with a black inner disc as its child. Hiding the disc
 * shows selection, and turning it red shows the start hint.
 */
package watermelon;

import unnamed.Color;
import unnamed.Circle;
import unnamed.Point;

public final class Marble extends Circle
{
    private Circle innerDisc;
    
    public Marble(final int x, final int y) {
        super(new Point(x, y), (byte)51, GameConstants.outerRadius, GameConstants.cyanColor);
        this.addChild(this.innerDisc = new Circle(new Point(), (byte)51, GameConstants.innerRadius, Color.BLACK));
        // Starts unselected, with the inner disc visible.
        this.setSelected(false);
    }
    
    // true hides the inner disc, marking the marble as selected
    final void setSelected(final boolean selected) {
        this.innerDisc.visible = !selected;
    }
    
    final void setHighlighted(final boolean highlighted) {
        if (highlighted) {
            this.innerDisc.color = Color.RED;
            return;
        }
        this.innerDisc.color = Color.BLACK;
    }
}
