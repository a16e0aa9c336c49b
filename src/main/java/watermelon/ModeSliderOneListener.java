package watermelon;

import unnamed.Bitmap;

/**
 * Receives tween values and moves slider 0 horizontally.
 */
final class ModeSliderOneListener implements Bitmap
{
    private ModeSelectScreen2 owner;
    
    ModeSliderOneListener(final ModeSelectScreen2 owner) {
        this.owner = owner;
    }
    
    public final void onValueChanged(final int x) {
        this.owner.sliders[0].position.x = x;
    }
}
