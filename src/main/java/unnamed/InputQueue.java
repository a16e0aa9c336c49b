/*
 * Double-buffers pointer events between the input callbacks and the game thread. enqueue appends
 * to eventQueue under the class lock. flipBuffers advances key and pointer state, then swaps the
 * two vectors. dispatchEvents replays the swapped-out events into PointerController after scaling
 * them from screen to design coordinates. init must run before any of these.
 */
package unnamed;

import java.util.Vector;

public final class InputQueue
{
    /**
     * Must run before enqueue, or adding to a null queue throws NullPointerException.
     */
    public static void init()
    {
        displayedQueue = new Vector();
        eventQueue = new Vector();
    }

    public static void flipBuffers()
    {
        // Runs before this swap's events are dispatched, so reset keys and released pointers clear
        // first and new presses then apply on top.
        KeyController.update();
        PointerController.updateTracks();
        synchronized(InputQueue.class)
        {
            Vector temp = eventQueue;
            eventQueue = displayedQueue;
            displayedQueue = temp;
        }
    }

    public static void dispatchEvents()
    {
        MainCanvas canvas = MainCanvas.getInstance();

        for(int i = 0; i < displayedQueue.size(); i++)
        {
            PointerEvent pe = (PointerEvent)displayedQueue.elementAt(i);
            // The scaling uses integer division and truncates: with a 480-pixel-wide screen and a
            // design width of 240, x 301 becomes 301*240/480 = 150.
            pe.x = (short)((pe.x * canvas.getDesignWidth()) / canvas.getScreenWidth());
            pe.y = (short)((pe.y * canvas.getDesignHeight()) / canvas.getScreenHeight());
            switch(pe.type)
            {
            case 1:
                PointerController.pressPointer(pe.pointerId, pe.x, pe.y);
                break;
            case 2:
                PointerController.releasePointer(pe.pointerId, pe.x, pe.y);
                break;
            case 3:
                PointerController.dragPointer(pe.pointerId, pe.x, pe.y);
                break;
            }
        }

        // Emptied so that it is a clean eventQueue after the next swap.
        displayedQueue.removeAllElements();
    }

    public static void enqueue(PointerEvent onEvent)
    {
        synchronized(InputQueue.class)
        {
            eventQueue.addElement(onEvent);
        }
    }

    private static Vector displayedQueue;

    private static Vector eventQueue;
}
