package watermelon;

import unnamed.Bitmap;

/**
 * Receives tween values and moves slider 2 horizontally.
 */
final class ModeSliderThreeListener implements Bitmap
{
    private ModeSelectScreen2 owner;
    
    ModeSliderThreeListener(final ModeSelectScreen2 owner) {
        this.owner = owner;
    }
    
    public final void onValueChanged(final int x) {
        this.owner.sliders[2].position.x = x;
    }
}
