package watermelon;

import unnamed.TweenTarget;

/**
 * Receives tween values and moves slider 2 horizontally.
 */
final class ModeSliderThreeListener implements TweenTarget
{
    private ModeSelectScreen2 owner;
    
    ModeSliderThreeListener(final ModeSelectScreen2 owner) {
        this.owner = owner;
    }
    
    public final void setValue(final int x) {
        this.owner.sliders[2].position.x = x;
    }
}
