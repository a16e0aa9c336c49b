package unnamed;

/**
 * Icon that chooses its frame when painted: the selected frame first, then frameA for state 1,
 * otherwise frameB.
 */
public final class AnimatedSprite extends Icon implements Sprite {
    public short frameA;
    public short frameB;
    private short selectedFrame;
    private byte stateKind;
    private boolean selected;
    private Updatable behaviour;

    public AnimatedSprite(Screen screen, Point position, byte align, short frameA, short frameB) {
        // The selected frame defaults to 0.
        this(screen, position, align, frameA, frameB, (short) 0);
    }

    public AnimatedSprite(Screen screen, Point position, byte align, short frameA, short frameB, short selectedFrame) {
        // frameB is the starting image, matching the default state of 2.
        super(position, align, frameB);
        stateKind = 2;
        selected = false;
        behaviour = null;
        this.frameA = frameA;
        this.frameB = frameB;
        this.selectedFrame = selectedFrame;
        // Registers itself with the screen as part of construction.
        screen.addSprite(this);
    }

    @Override
    public final Rect getPosition() {
        return bounds;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final void setState(byte stateKind) {
        this.stateKind = stateKind;
    }

    /**
     * Frame choice happens on every paint, so changes to state or selection appear on the next
     * draw without any other call.
     */
    @Override
    protected final void paintSelf(int x, int y, short anchor) {
        if (selected) {
            setImageId(selectedFrame);
        } else if (stateKind == 1) {
            setImageId(frameA);
        } else {
            setImageId(frameB);
        }
        super.paintSelf(x, y, anchor);
    }

    public final void setBehaviour(Updatable updatable) {
        behaviour = updatable;
    }

    @Override
    public final Updatable getBehaviour() {
        return behaviour;
    }
}
