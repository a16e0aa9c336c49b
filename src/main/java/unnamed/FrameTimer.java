/*
 * Paces the game loop at a fixed frame rate using static state. start records a reference time,
 * and endFrame either sleeps off the rest of the frame or, when behind, runs extra ScreenManager
 * updates.
 */
package unnamed;

public final class FrameTimer {
   private static int delay;
   private static int fps;
   private static long lastTime;
   private static int catchUps;

   static {
      FrameTimer.delay = 40;
      FrameTimer.fps = 25;
      FrameTimer.lastTime = 0L;
      FrameTimer.catchUps = 0;
   }

   public static void setFps(int fps) {
      FrameTimer.fps = fps;
      // This is integer division, so 25 fps gives 40 ms. fps must not be 0.
      FrameTimer.delay = 1000 / fps;
   }

   public static void start() {
      FrameTimer.lastTime = System.currentTimeMillis();
   }

   public static void endFrame(boolean paused) {
      FrameTimer.catchUps = 0;
      // Elapsed time is measured from lastTime, which only start sets.
      final int sleepTime = FrameTimer.delay - (int)(System.currentTimeMillis() - FrameTimer.lastTime);
      if (sleepTime > 0) {
         try {
            Thread.sleep(sleepTime);
         }
         catch (InterruptedException ex) {
            ex.printStackTrace();
         }
      }
      else {
         // Catch up on missed frames, at most a tenth of the frame rate
         int offsetTime = sleepTime;
         // Example: with fps 25, delay 40 and sleepTime -90, two updates run (offset -50, then
         // -10) before the limit of 2 stops the loop. Below 10 fps, no catch-up runs at all.
         while (offsetTime < 0 && FrameTimer.catchUps < FrameTimer.fps / 10) {
            ScreenManager.update(paused);
            offsetTime += FrameTimer.delay;
            FrameTimer.catchUps++;
         }
      }
   }

   public static int getFps() {
      return FrameTimer.fps;
   }
}
