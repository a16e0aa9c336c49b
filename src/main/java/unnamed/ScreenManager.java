/*
 * Drives screen flow once per frame. update dispatches input, advances any running transition,
 * swaps in a requested screen or overlay, and handles pause edges. It then updates tweens, the
 * overlay, effects, entities and the current screen in a fixed order. Requests are deferred:
 * setNextScreen, startTransition and setPendingOverlay only record the target, and the swap with
 * its onExit and onEnter calls happens in a later update. render paints both screens during a
 * transition, and otherwise the current screen and its overlay.
 */
package unnamed;

public final class ScreenManager {
    private static Screen currentScreen = null;
    private static Screen nextScreen = null;
    /**
     * The overlay in use. pendingOverlay holds the requested one until the next update swaps it
     * in.
     */
    private static OverlayScreen overlay = null;
    private static OverlayScreen pendingOverlay = null;
    /**
     * Frames of transition left; the count drops only on unpaused frames.
     */
    private static int transitionSteps = 0;
    /**
     * Pause state from the previous update, used to detect the frame on which pausing starts.
     */
    private static boolean paused = false;
    /**
     * Time of the last unpaused frame. Zero means no frame yet, so the first elapsed value is 0.
     */
    private static long lastFrameTime = 0L;

    /**
     * While transitionSteps is nonzero a transition is running: only the transition tweens advance,
     * one step per unpaused frame, and nothing else updates.
     */
    public static void update(boolean isPaused) {
        InputQueue.dispatchEvents();
        if (transitionSteps != 0) {
            if (!isPaused) {
                TweenRunner.update();
                --transitionSteps;
            }
            return;
        }
        // The early return above holds this swap until a transition's steps run out. Clearing
        // tweens keeps none of them driving the old screen.
        if (currentScreen != nextScreen) {
            if (currentScreen != null) {
                currentScreen.onExit();
                TweenRunner.clear();
            }
            if (nextScreen != null) {
                nextScreen.onEnter();
            }
            currentScreen = nextScreen;
            // Pointer tracks and key states are reset so input begun on the old screen does not
            // carry into the new one.
            PointerController.resetTracks();
            KeyController.resetAll();
        }
        if (overlay != pendingOverlay) {
            if (overlay != null) {
                overlay.onExit();
            }
            if (pendingOverlay != null) {
                pendingOverlay.onEnter();
            }
            overlay = pendingOverlay;
        }
        if (currentScreen != null) {
            boolean overlayEnabled = false;
            if (overlay != null) {
                overlayEnabled = overlay.isEnabled();
            }
            // onPause is called only on the frame pausing begins. An enabled overlay stops the
            // screen below from getting it.
            if (!paused && isPaused) {
                if (overlay != null) {
                    overlay.onPause();
                }
                if (!overlayEnabled) {
                    currentScreen.onPause();
                }
            } else if (paused && !isPaused) {
                if (overlay != null) {
                }
                if (!overlayEnabled) {
                }
            }
            paused = isPaused;
            if (!isPaused) {
                long currentTimeMillis = System.currentTimeMillis();
                // For example, frames at 1000 and 1040 ms give an elapsed value of 40.
                int elapsed = lastFrameTime == 0L ? 0 : (int) (currentTimeMillis - lastFrameTime);
                lastFrameTime = currentTimeMillis;
                TweenRunner.update();
                if (overlay != null) {
                    overlay.update(elapsed);
                }
                // An enabled overlay freezes entities, effects and the current screen, while
                // tweens, the registry and the input buffers still advance.
                if (!overlayEnabled) {
                    // Entity queues are flushed around each stage so entities added by one stage
                    // apply before the next stage runs.
                    EntityManager.flushQueue();
                    EntityManager.flush();
                    Effect.updateAll();
                    EntityManager.flushQueue();
                    EntityManager.flush();
                    currentScreen.update(elapsed);
                    EntityManager.flushQueue();
                    EntityManager.flush();
                }
                Registry.refresh();
                InputQueue.flipBuffers();
            } else {
                // Refreshing the time while paused keeps the pause length out of the first elapsed
                // value after resuming.
                lastFrameTime = System.currentTimeMillis();
            }
        }
    }

    public static void render() {
        // The overlay is not painted during a transition, and the next screen is painted after, so
        // over, the current one.
        if (transitionSteps > 0) {
            Painter.startPaint(0, 0, 0);
            if (currentScreen != null) {
                currentScreen.paint();
            }
            if (nextScreen != null) {
                nextScreen.paint();
            }
            Painter.endFrame();
        } else if (currentScreen != null) {
            Painter.startPaint(0, 0, 0);
            currentScreen.paint();
            if (overlay != null) {
                overlay.paint();
            }
            Painter.endFrame();
        }
    }

    /**
     * onReset runs at request time, before onEnter, which only comes on the next update.
     */
    public static void setNextScreen(Screen screen) {
        nextScreen = screen;
        if (nextScreen != null) {
            nextScreen.onReset();
        }
    }

    public static void startTransition(Screen screen, int delay, byte kind) {
        int kindType = 2;
        int delayPause = 10;
        nextScreen = screen;
        // The step count and the tween length both use delayPause, so update stops advancing
        // tweens after that many frames.
        transitionSteps = delayPause;
        int width = MainCanvas.getInstance().getWidth();
        int height = MainCanvas.getInstance().getHeight();
        // kindType is 2, so the current root slides from x 0 to -width while the next root comes
        // in from width to 0. For example, on a 240-wide screen the current root goes 0 to -240
        // and the next goes 240 to 0.
        switch (kindType) {
            case 1:
                if (currentScreen != null) {
                    TweenRunner.addTween(new CurrentXPlacerA(), 0, width, delayPause, (byte) 1);
                }
                if (nextScreen != null) {
                    TweenRunner.addTween(new NextXPlacerA(), -width, 0, delayPause, (byte) 1);
                }
                break;
            case 2:
                if (currentScreen != null) {
                    TweenRunner.addTween(new CurrentXPlacerB(), 0, -width, delayPause, (byte) 1);
                }
                if (nextScreen != null) {
                    TweenRunner.addTween(new NextXPlacerB(), width, 0, delayPause, (byte) 1);
                }
                break;
            case 3:
                if (currentScreen != null) {
                    TweenRunner.addTween(new CurrentYPlacerB(), 0, height, delayPause, (byte) 1);
                }
                if (nextScreen != null) {
                    TweenRunner.addTween(new NextYPlacerB(), -height, 0, delayPause, (byte) 1);
                }
                break;
            case 4:
                if (currentScreen != null) {
                    TweenRunner.addTween(new CurrentYPlacerA(), 0, -height, delayPause, (byte) 1);
                }
                if (nextScreen != null) {
                    TweenRunner.addTween(new NextYPlacerA(), height, 0, delayPause, (byte) 1);
                }
                break;
        }
        // onReset runs now, while onEnter waits until the transition steps are used up.
        if (nextScreen != null) {
            nextScreen.onReset();
        }
    }

    /**
     * Takes effect on the next update, which calls onExit on the old overlay and onEnter on the
     * new one.
     */
    public static void setPendingOverlay(OverlayScreen overlay) {
        pendingOverlay = overlay;
    }

    /**
     * Read by the tween targets that move the current screen's root.
     */
    static Screen getCurrentScreen() {
        return currentScreen;
    }

    static Screen getNextScreen() {
        return nextScreen;
    }
}
