/*
 * Reverses the latest move on a PuzzleScreen by editing its package fields. The last history entry
 * is the marble selected before the move. A value of -1 means the move was the first tap, so undo
 * only clears the selection.
 */
package watermelon;

import unnamed.Action;

final class UndoAction extends Action
{
    private PuzzleScreen screen;
    
    UndoAction(final PuzzleScreen screen) {
        this.screen = screen;
    }
    
    public final void update() {
        AppMain.playClick();
        if (screen.moveHistory.size() > 0) {
            final int previous = screen.moveHistory.getInt(screen.moveHistory.size() - 1);
            screen.moveHistory.removeAt(screen.moveHistory.size() - 1);
            // While history is not empty, selectedIndex is a valid marble, because the first
            // recorded tap always sets it.
            screen.marbles[screen.selectedIndex].setSelected(false);
            if (previous >= 0) {
                screen.marbles[previous].setSelected(true);
                for (int i = 0; i < screen.connections.size(); ++i) {
                    if (screen.connections.linkAt(i).connects(previous, screen.selectedIndex)) {
                        // After the move, a red link passed once leaves 1 in this entry and goes
                        // back to red. A link that turned cyan leaves 0, so it goes back to gray
                        // and the connected count drops by one.
                        if (screen.adjacency[previous * screen.marbles.length + screen.selectedIndex] == 1) {
                            screen.connections.linkAt(i).setColor(GameConstants.redColor);
                        }
                        else if (screen.adjacency[previous * screen.marbles.length + screen.selectedIndex] == 0) {
                            screen.connections.linkAt(i).setColor(GameConstants.grayColor);
                            --screen.connectedCount;
                        }
                        break;
                    }
                }
                // Both entries are incremented, mirroring the two decrements made by
                // PuzzleScreen.update; a one-way link's reverse entry returns from -1 to 0.
                final int forward = previous * screen.marbles.length + screen.selectedIndex;
                ++screen.adjacency[forward];
                final int backward = screen.selectedIndex * screen.marbles.length + previous;
                ++screen.adjacency[backward];
            }
            // When previous is -1, this leaves no marble selected, so the next tap starts a new
            // path.
            screen.selectedIndex = previous;
        }
    }
}
