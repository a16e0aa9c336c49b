/*
 * Full-screen GameCanvas that runs the game thread and turns device input into engine input. Key
 * presses and releases go straight to KeyController through handleKey and dispatchKey. Pointer
 * callbacks only queue screen-pixel PointerEvents in InputQueue for later dispatch. InputQueue and
 * Painter read the fixed 240x400 design size and the measured screen size to convert between the
 * two spaces. When the screen's orientation opposes the portrait design, GameLoop is paused and
 * run draws a prompt instead of updating.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import galladex.GameLoop;
import galladex.QTEngine;

/**
 * Mengatur screen dari game
 */
public final class MainCanvas extends GameCanvas implements Runnable {

    //Variable
    public Graphics graphics = null;

    private int designWidth, designHeight;
    /**
     * Kept in the design's orientation: the constructor swaps them when the device is rotated
     * against the design, and sizeChanged leaves them unchanged while the orientation is wrong.
     */
    private int screenWidth, screenHeight;
    private Thread thread;
    private boolean orientationWrong = false;

    /*
     * Register and get instance of MainCanvas
     */
    private static MainCanvas instance = null;

    public static MainCanvas getInstance() {
        return instance;
    }



    public MainCanvas(int width, int height) {
        super(false);
        setFullScreenMode(true);

        designWidth = 240;
        designHeight = 400;
        this.screenWidth = getWidth();
        this.screenHeight = getHeight();
        // Opposite signs mean opposite orientations. The design gives 240-400 = -160, a 400x240
        // screen gives +160, so the product is negative and the flag is set. A square screen gives
        // 0 and is accepted.
        if ((designWidth - designHeight) * (this.screenWidth - this.screenHeight) < 0) {
            orientationWrong = true;
            this.screenWidth = getHeight();
            this.screenHeight = getWidth();
        }

        // Set before the graphics and commands are created, so getInstance() returns the most
        // recently built canvas.
        instance = this;

        graphics = getGraphics();
        // Any failure while adding the Back command is swallowed, so the canvas still runs without
        // it.
        try {
            addCommand(new Command("Back", Command.BACK, 1));
            setCommandListener(new BackCommandListener(this));
        } catch (Exception e) {
        }

    }

    /**
     * run calls GameLoop.getInstance() and Painter.beginFrame reads this canvas's sizes, so the
     * game loop must already exist when start is called.
     */
    public final void start() {
        thread = new Thread(this);
        thread.start();
    }

    public final int getDesignHeight() {
        return designHeight;
    }

    public final int getDesignWidth() {
        return designWidth;
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    protected final void sizeChanged(int newWidth, int newHeight) {
        super.sizeChanged(newWidth, newHeight);
        // Uses the same sign test as the constructor. The new size is stored only when the
        // orientation matches; otherwise the loop is paused and the last good size is kept.
        orientationWrong = (designWidth - designHeight) * (newWidth - newHeight) < 0;
        if (orientationWrong) {
            GameLoop.getInstance().pause();
        } else {
            this.screenHeight = newHeight;
            this.screenWidth = newWidth;
            // Fetched again so that Painter.startPaint picks up a Graphics for the resized canvas.
            graphics = getGraphics();
            GameLoop.getInstance().resume();
        }
    }

    protected final void hideNotify() {
        super.hideNotify();
        GameLoop.getInstance().pause();
    }

    protected final void showNotify() {
        super.showNotify();
        GameLoop.getInstance().resume();
    }

    // Keys
    public final void keyPressed(int keyCode) {
        // State 1 reaches KeyController.onKeyUp and state 3 reaches KeyController.resetKey; this class
        // never sends state 2.
        handleKey(keyCode, (byte) 1);
    }

    public final void keyReleased(int keyCode) {
        handleKey(keyCode, (byte) 3);
    }


    // Nokia Touch
    public final void pointerPressed(int x, int y) {
        // Types 1, 2 and 3 match the press, release and drag cases in InputQueue.dispatchEvents.
        // Coordinates stay in screen pixels until dispatch scales them.
        PointerEvent pe = new PointerEvent();
        pe.type = 1;
        // The pointer id is read from a system property on every event and is 0 where that
        // property is absent.
        pe.pointerId = (byte)getPointerCount();
        pe.x = (short)x;
        pe.y = (short)y;
        InputQueue.enqueue(pe);
    }

    public final void pointerReleased(int x, int y) {
        PointerEvent pe = new PointerEvent();
        pe.type = 2;
        pe.pointerId = (byte)getPointerCount();
        pe.x = (short)x;
        pe.y = (short)y;
        InputQueue.enqueue(pe);
    }

    public final void pointerDragged(int x, int y) {
        PointerEvent pe = new PointerEvent();
        pe.type = 3;
        pe.pointerId = (byte)getPointerCount();
        pe.x = (short)x;
        pe.y = (short)y;
        InputQueue.enqueue(pe);
    }

    private static int getPointerCount() {
        int cpc = 0;
        // A non-numeric property value makes parseInt throw NumberFormatException out of the
        // pointer callback.
        String e = System.getProperty("com.nokia.pointer.number");
        if(e != null)
            cpc = Integer.parseInt(e);
        return cpc;
    }

    // basic key handler
    private void handleKey(int keyCode, byte keyState) {
        // Games keys
        switch (keyCode) {
        // Both switches are checked, so one key can be dispatched twice: once under its raw code
        // cast to byte, and once under its game action. The listed keys give bytes 35, 42, 48-57,
        // -6 and -7, all apart from the action values 1, 2, 5, 6 and 8, so each lands in its own
        // KeyState.
        case Canvas.KEY_POUND:
        case Canvas.KEY_STAR:
        case Canvas.KEY_NUM0:
        case Canvas.KEY_NUM1:
        case Canvas.KEY_NUM2:
        case Canvas.KEY_NUM3:
        case Canvas.KEY_NUM4:
        case Canvas.KEY_NUM5:
        case Canvas.KEY_NUM6:
        case Canvas.KEY_NUM7:
        case Canvas.KEY_NUM8:
        case Canvas.KEY_NUM9:
        case -6:
        case -7:
            dispatchKey(keyCode, keyState);
        }

        // Games Action
        switch (getGameAction(keyCode)) {
        case Canvas.FIRE:
        case Canvas.UP:
        case Canvas.LEFT:
        case Canvas.RIGHT:
        case Canvas.DOWN:
            dispatchKey(getGameAction(keyCode), keyState);
        }
    }

    /**
     * The KeyEvent is built only to switch on its type and is not kept after the call.
     */
    private static void dispatchKey(int key, byte state) {
        KeyEvent ke = new KeyEvent();
        ke.type = state;
        ke.keyCode = (byte)key;
        switch (ke.type) {
        case 2:
            KeyController.onKeyDown(ke.keyCode);
            break;
        case 3:
            KeyController.resetKey(ke.keyCode);
            break;
        case 1:
            KeyController.onKeyUp(ke.keyCode);
            break;
        }
    }


    public final void run() {
        // The scale factors are computed once here, from the sizes at thread start.
        Painter.beginFrame(getGraphics()); //begin frame buat layer
        // Because this is a do-while, one pass runs before isAlive is first checked.
        do {
            // While the orientation is wrong the game is not updated. Each pass repaints a black
            // screen with two centred lines, placed one font height above and below the middle.
            if(orientationWrong){
                Graphics graphics = getGraphics();
                graphics.setColor(0, 0, 0);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                graphics.setColor(255, 255, 255);
                graphics.drawString("Please change", getWidth() / 2, getHeight() / 2 - graphics.getFont().getHeight(), Graphics.HCENTER | Graphics.BOTTOM);
                graphics.drawString("your orientation", getWidth() / 2, getHeight() / 2 + graphics.getFont().getHeight(), Graphics.HCENTER | Graphics.BOTTOM);
                flushGraphics();
            } else {
                try {
                    GameLoop.getInstance().update();
                } catch (Exception e) {
                    // An exception from one update is printed and the loop goes on to the next
                    // pass.
                    e.printStackTrace();
                }
            }
        } while (GameLoop.getInstance().isAlive());
    }

    /**
     * run() ends only through GameLoop.isAlive(); the interrupt does not end it.
     */
    public final void quit() {
        thread.interrupt();
        QTEngine.getInstance().notifyDestroyed();
    }
}
