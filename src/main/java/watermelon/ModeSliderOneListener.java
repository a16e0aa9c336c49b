/*
 * Tween target that writes each value it receives into the x of the first help item, sliders[0].
 */
package watermelon;

import unnamed.TweenTarget;

final class ModeSliderOneListener implements TweenTarget
{
    private ModeHelpScreen owner;
    
    ModeSliderOneListener(final ModeHelpScreen owner) {
        this.owner = owner;
    }
    
    public final void setValue(final int x) {
        this.owner.sliders[0].position.x = x;
    }
}
