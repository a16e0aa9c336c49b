package unnamed;

/**
 * Icon that chooses its frame when painted: the disabled frame first, then pressedFrame for state 1,
 * otherwise idleFrame.
 */
public final class AnimatedSprite extends Icon implements Sprite {
    public short pressedFrame;
    public short idleFrame;
    private short disabledFrame;
    private byte stateKind;
    private boolean disabled;
    private Action behaviour;

    public AnimatedSprite(Screen screen, Point position, byte align, short pressedFrame, short idleFrame) {
        // The disabled frame defaults to 0.
        this(screen, position, align, pressedFrame, idleFrame, (short) 0);
    }

    public AnimatedSprite(Screen screen, Point position, byte align, short pressedFrame, short idleFrame, short disabledFrame) {
        // idleFrame is the starting image, matching the default state of 2.
        super(position, align, idleFrame);
        stateKind = 2;
        disabled = false;
        behaviour = null;
        this.pressedFrame = pressedFrame;
        this.idleFrame = idleFrame;
        this.disabledFrame = disabledFrame;
        // Registers itself with the screen as part of construction.
        screen.addSprite(this);
    }

    @Override
    public final Rect getPosition() {
        return bounds;
    }

    @Override
    public final boolean isDisabled() {
        return disabled;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public final void setState(byte stateKind) {
        this.stateKind = stateKind;
    }

    /**
     * Frame choice happens on every paint, so changes to state or the disabled flag appear on the
     * next draw without any other call.
     */
    @Override
    protected final void paintSelf(int x, int y, short scale) {
        if (disabled) {
            setImageId(disabledFrame);
        } else if (stateKind == 1) {
            setImageId(pressedFrame);
        } else {
            setImageId(idleFrame);
        }
        super.paintSelf(x, y, scale);
    }

    public final void setBehaviour(Action updatable) {
        behaviour = updatable;
    }

    @Override
    public final Action getBehaviour() {
        return behaviour;
    }
}
