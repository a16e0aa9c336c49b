package watermelon;

import java.util.Vector;

import unnamed.ImageCache;
import unnamed.Icon;
import unnamed.Point;
import unnamed.Rect;
import unnamed.Screen;
import unnamed.LoadingScreen;

/**
 * Splash screen that shows the logo and holds it for a minimum time.
 */
public final class LogoScreen extends LoadingScreen {
    private long startTime;
    
    public LogoScreen(final Vector v, final Screen screen) {
        super(v, screen);
    }
    
    @Override
    protected final void createProgressBar() {
        // Registers image id 41 from the logo file as one 150x73 region; it is released in onFinish.
        ImageCache.loadRegions("/resource/logo.png", new short[] { 41 }, new Rect[] { new Rect(0,0,150,73) });
        final Icon sprite = new Icon(new Point(120, 200), (byte) 51, (short) 41);
        this.root.addChild(sprite);
        this.startTime = System.currentTimeMillis();
    }
    
    @Override
    protected final void onFinish() {
        ImageCache.removeScaled((short) 41);
        // startTime is reused to hold the elapsed time from here on.
        this.startTime = System.currentTimeMillis() - this.startTime;
        // Keep the logo up for at least five seconds
        if (this.startTime < 5000L) {
            try {
                // This blocks the calling thread for up to 5 seconds.
                Thread.sleep(5000L - this.startTime);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
