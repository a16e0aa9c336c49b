package watermelon;

import unnamed.Bitmap;

/**
 * Receives tween values and moves slider 1 horizontally.
 */
final class ModeSliderTwoListener implements Bitmap
{
    private ModeSelectScreen2 owner;
    
    ModeSliderTwoListener(final ModeSelectScreen2 owner) {
        this.owner = owner;
    }
    
    public final void onValueChanged(final int x) {
        this.owner.sliders[1].position.x = x;
    }
}
