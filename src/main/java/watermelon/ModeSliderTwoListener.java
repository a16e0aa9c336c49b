/*
 * Tween target that writes each value it receives into the x of the second help item, sliders[1].
 */
package watermelon;

import unnamed.TweenTarget;

final class ModeSliderTwoListener implements TweenTarget
{
    private ModeHelpScreen owner;
    
    ModeSliderTwoListener(final ModeHelpScreen owner) {
        this.owner = owner;
    }
    
    public final void setValue(final int x) {
        this.owner.sliders[1].position.x = x;
    }
}
