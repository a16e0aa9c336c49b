/*
 * Tween target that writes each value it receives into the x of the third help item, sliders[2].
 */
package watermelon;

import unnamed.TweenTarget;

final class ModeSliderThreeListener implements TweenTarget
{
    private ModeHelpScreen owner;
    
    ModeSliderThreeListener(final ModeHelpScreen owner) {
        this.owner = owner;
    }
    
    public final void setValue(final int x) {
        this.owner.sliders[2].position.x = x;
    }
}
