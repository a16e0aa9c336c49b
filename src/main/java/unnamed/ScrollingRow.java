/*
 * Lays out a horizontal row of screen-wide cells that the user drags with one pointer and that
 * snaps to a focused cell on release. While a touch is tracked, every cell moves by the pointer's
 * x delta. On release, focus moves at most one cell in the drag direction, then 20-step tweens
 * recentre the row. Input is ignored while any tween runs.
 */
package unnamed;

public abstract class ScrollingRow extends Screen {
    private int cellWidth;
    protected int focusIndex;
    protected SpriteNode[] cells;
    private byte activeTouch;
    protected boolean moved;

    public ScrollingRow(int count) {
        this(count, 0, 0);
    }

    public ScrollingRow(int count, int index, int focus) {
        int cellWidth = MainCanvas.getInstance().getWidth();
        // focus is clamped into the range 0 to count-1.
        if (focus < 0) {
            focus = 0;
        }
        if (focus > count - 1) {
            focus = count - 1;
        }
        this.cellWidth = cellWidth;
        focusIndex = focus;
        activeTouch = -1;
        moved = false;
        cells = new SpriteNode[count];
        for (int i = 0; i < count; ++i) {
            // Cell centres are one screen width apart with the focus cell at mid-screen. For
            // example, width 240 and focus 1 put cell 0 at -120, cell 1 at 120 and cell 2 at 360.
            cells[i] = new SpriteNode(new Point(cellWidth / 2 + (i - focusIndex) * cellWidth, 0));
            super.root.addChild(cells[i], 1);
        }
    }

    @Override
    protected void onEnter() {
    }

    @Override
    protected void onExit() {
    }

    @Override
    protected final void update() {
        int width = MainCanvas.getInstance().getWidth();
        for (int i = 0; i < cells.length; ++i) {
            SpriteNode cell;
            (cell = cells[i]).visible = (cell.position.x + cellWidth / 2 > 0 || cell.position.x - cellWidth / 2 < width);
        }
        if (TweenRunner.isActive()) {
            return;
        }
        PointerReport[] touches = new PointerReport[]{new PointerReport()};
        if (activeTouch != -1) {
            if (PointerController.getTrackState(activeTouch, touches)) {
                if (touches[0].moveDelta.dx != 0 && !moved) {
                    moved = true;
                }
                for (int i = 0; i < cells.length; ++i) {
                    cells[i].position.x += touches[0].moveDelta.dx;
                }
                return;
            }
            activeTouch = -1;
            // A focus cell dragged right of centre passes focus to its left neighbour, and one
            // dragged left of centre passes it to its right neighbour.
            if (cells[focusIndex].position.x - width / 2 > 0 && focusIndex > 0) {
                --focusIndex;
                this.onFocusChanged();
            } else if (cells[focusIndex].position.x - width / 2 < 0 && focusIndex < cells.length - 1) {
                ++focusIndex;
                this.onFocusChanged();
            }
            // The new focus cell's offset from centre. Every cell tweens by it; for example, a
            // focus cell at 200 on a 240-wide screen moves all cells 80 left.
            int i = cells[focusIndex].position.x - width / 2;
            for (int j = 0; j < cells.length; ++j) {
                SpriteNode cell2;
                TweenRunner.addTween(new XSetter(this, cell2 = cells[j]), cell2.position.x, cell2.position.x - i, 20, (byte) 3);
            }
            if (moved) {
                moved = false;
            }
        } else if (PointerController.collectHit(1, touches, null) > 0) {
            activeTouch = touches[0].pointerId;
        }
    }

    protected void onFocusChanged() {}
}
