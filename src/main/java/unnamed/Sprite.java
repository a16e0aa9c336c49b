package unnamed;

/**
 * Pressable sprite with a state, a disabled flag, an optional behaviour and a bounds rectangle.
 */
public interface Sprite {
    boolean isDisabled();

    void setState(byte stateKind);

    Action getBehaviour();

    Rect getPosition();
}
