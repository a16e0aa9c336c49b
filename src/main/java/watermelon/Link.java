/*
 * A line between two marbles that stores their indexes, so PuzzleScreen and UndoAction can find it
 * from a pair of marbles. It can carry an arrow head for one-way links. setColor recolors the line
 * and its arrow together as a link is traversed or undone.
 */
package watermelon;

import unnamed.Color;
import unnamed.LineSprite;
import unnamed.Point;
import unnamed.Triangle;

public final class Link extends LineSprite
{
    /**
     * firstNode is the marble at the line's start. For one-way links that is the marble a move
     * enters, so the arrow points in the direction of travel.
     */
    private int firstNode;
    private int secondNode;
    private Triangle arrowHead;
    
    public Link(final int firstNode, final int secondNode, final Point start, final Point end, final Color color, final boolean withArrow) {
        super(start, end, color, GameConstants.lineWidth);
        this.firstNode = firstNode;
        this.secondNode = secondNode;
        if (withArrow) {
            final float length = (float)Math.sqrt((start.x - end.x) * (start.x - end.x) + (start.y - end.y) * (start.y - end.y));
            final float dirY = (start.y - end.y) / length;
            final float dirX = (start.x - end.x) / length;
            // dir is the unit vector from end to start. For start (0, 0) and end (100, 0): dir is
            // (-1, 0) and mid is (50, 0). With arrowLength 5 and arrowWidth 8, the tip is (45, 0)
            // and the base corners are (55, -8) and (55, 8).
            final int midX = (start.x + end.x) / 2;
            final int midY = (start.y + end.y) / 2;
            // arrow head at the midpoint, pointing towards start
            this.addChild(this.arrowHead = new Triangle(new Point((int)(GameConstants.arrowLength * dirX + midX), (int)(GameConstants.arrowLength * dirY + midY)), new Point((int)(-GameConstants.arrowLength * dirX - GameConstants.arrowWidth * dirY + midX), (int)(-GameConstants.arrowLength * dirY + GameConstants.arrowWidth * dirX + midY)), new Point((int)(-GameConstants.arrowLength * dirX + GameConstants.arrowWidth * dirY + midX), (int)(-GameConstants.arrowLength * dirY - GameConstants.arrowWidth * dirX + midY)), color));
            return;
        }
        this.arrowHead = null;
    }
    
    /**
     * Order-insensitive, so a lookup by a move's from and to marbles finds a one-way link in
     * either direction.
     */
    final boolean connects(final int from, final int to) {
        return (this.firstNode == from && this.secondNode == to) || (this.firstNode == to && this.secondNode == from);
    }
    
    final void setColor(final Color color) {
        super.color = color;
        if (this.arrowHead != null) {
            this.arrowHead.color = color;
        }
    }
}
