package unnamed;

/**
 * Selectable, stateful sprite with an optional behaviour and a bounds rectangle.
 */
public interface Sprite {
    boolean isSelected();

    void setState(byte stateKind);

    Updatable getBehaviour();

    Rect getPosition();
}
