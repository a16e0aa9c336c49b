/*
 * Keeps one PointerTrack per pointer id and moves it through the cleared, pressed, dragged and
 * released states. InputQueue.dispatchEvents feeds pressPointer, dragPointer and releasePointer.
 * updateTracks, called from InputQueue.flipBuffers before each dispatch, turns released tracks
 * into cleared ones and copies currentPoint into lastPoint. collectHit and getTrackState copy a
 * track's position and deltas into a caller's PointerReport. Events that arrive out of order are
 * logged to standard output, and init must run first.
 */
package unnamed;

public final class PointerController
{
    private static final byte STATE_CLEARED = 0;
    private static final byte STATE_PRESSED = 1;
    private static final byte STATE_RELEASED = 2;
    private static final byte STATE_DRAGGED = 3;

    public static void init()
    {
        enabled         = true;
        dirty           = false;
        points          = new PointerTrackMap();
    }

    /**
     * Returns 0 or 1. It fills states[0] from the first pressed or dragged track, in map order,
     * that lies inside area (or anywhere when area is null), then stops. states must hold at least
     * one PointerReport.
     */
    public static int collectHit(int maxReports, PointerReport[] states, Rect area)
    {
        int cnt = 0;
        for(PointerTrackIterator iter = points.iterator(); iter.hasMore();)
        {
            PointerTrack info = iter.nextTrack();
            if(area != null && !area.contains(info.currentPoint))
                continue;
            if(info.state == STATE_DRAGGED || info.state == STATE_PRESSED)
            {
                states[0].pointerId = info.pointerId;
                states[0].position.x = info.currentPoint.x;
                states[0].position.y = info.currentPoint.y;
                // moveDelta is the motion since the last updateTracks and totalDelta the motion
                // since the press. A press at (10,20) with last (12,20) and current (15,18) gives
                // a moveDelta of (3,-2) and a totalDelta of (5,-2).
                states[0].moveDelta.dx = info.currentPoint.x - info.lastPoint.x;
                states[0].moveDelta.dy = info.currentPoint.y - info.lastPoint.y;
                states[0].totalDelta.dx = info.currentPoint.x - info.startPoint.x;
                cnt++;
                states[0].totalDelta.dy = info.currentPoint.y - info.startPoint.y;
                break;
            }
        }

        return cnt;
    }

    /**
     * A known id fills the report whatever its state, but returns true only while the track is
     * pressed or dragged. An unknown id leaves the report untouched and returns false.
     */
    public static boolean getTrackState(byte pointerId, PointerReport[] state)
    {
        PointerTrack info;
        if((info = points.getTrack(pointerId)) != null)
        {
            state[0].pointerId = info.pointerId;
            state[0].position.x = info.currentPoint.x;
            state[0].position.y = info.currentPoint.y;
            state[0].moveDelta.dx = info.currentPoint.x - info.lastPoint.x;
            state[0].moveDelta.dy = info.currentPoint.y - info.lastPoint.y;
            state[0].totalDelta.dx = info.currentPoint.x - info.startPoint.x;
            state[0].totalDelta.dy = info.currentPoint.y - info.startPoint.y;
            if(info.state == STATE_DRAGGED || info.state == STATE_PRESSED)
                return true;
        }
        return false;
    }

    public static void updateTracks()
    {
        if(!enabled)
            return;
        for(PointerTrackIterator iter = points.iterator(); iter.hasMore();)
        {
            PointerTrack info = iter.nextTrack();
            // A release stays visible as released until the next updateTracks.
            if(info.state == STATE_RELEASED)
                info.state = STATE_CLEARED;
            if(info.state == STATE_DRAGGED || info.state == STATE_PRESSED)
            {
                info.lastPoint.x = info.currentPoint.x;
                info.lastPoint.y = info.currentPoint.y;
            }
        }
    }

    public static void pressPointer(byte pointerId, int x, int y)
    {
        if(!enabled)
            return;
        PointerTrack pointerTrackInfo = points.getTrack(pointerId);
        if (pointerTrackInfo == null)
        {
            pointerTrackInfo = new PointerTrack();
            pointerTrackInfo.state = STATE_CLEARED;
            pointerTrackInfo.pointerId = pointerId;
            points.putTrack(pointerId, pointerTrackInfo);
        }
        // A repeated press is logged but still handled, restarting the track at the new point.
        if (pointerTrackInfo.state != STATE_CLEARED && pointerTrackInfo.state != STATE_RELEASED)
            System.out.println("[QTPointerController::PointerPressed] illegal pressed " + pointerId);
        Point startPoint = pointerTrackInfo.startPoint;
        Point lastPoint = pointerTrackInfo.lastPoint;
        Point currentPoint = pointerTrackInfo.currentPoint;
        // All three points start at the press spot so that both deltas begin at zero.
        currentPoint.x = x;
        lastPoint.x = x;
        startPoint.x = x;
        currentPoint.y = y;
        lastPoint.y = y;
        startPoint.y = y;
        pointerTrackInfo.state = STATE_PRESSED;
        dirty = false;
    }

    public static void dragPointer(byte pointerId, int x, int y)
    {
        if(!enabled)
            return;
        PointerTrack info;
        if((info = points.getTrack(pointerId)) == null)
        {
            System.out.println("[QTPointerController::PointerDragged] illegal info NULL " + pointerId);
            return;
        }
        if(info.state == STATE_PRESSED)
        {
            // A drag that has not left the press point is ignored. A press at (50,60) followed by
            // a drag to (50,60) stays pressed; a drag to (51,60) becomes dragged.
            if(info.startPoint.x == x && info.startPoint.y == y)
                return;
            info.currentPoint.x = x;
            info.currentPoint.y = y;
            info.state = STATE_DRAGGED;
        } else
        if(info.state == STATE_DRAGGED)
        {
            info.currentPoint.x = x;
            info.currentPoint.y = y;
        } else
        {
            // Cleared or released tracks ignore drags.
            System.out.println("[QTPointerController::PointerDragged] illegal dragged " + pointerId);
        }
    }

    public static void releasePointer(byte pointerId, int x, int y)
    {
        if(!enabled)
            return;
        PointerTrack pointerTrackInfo = points.getTrack(pointerId);
        if (pointerTrackInfo == null)
        {
            System.out.println("[QTPointerController::PointerReleased] illegal info NULL " + pointerId);
            return;
        }
        if (pointerTrackInfo.state != STATE_PRESSED && pointerTrackInfo.state != STATE_DRAGGED)
        {
            System.out.println("[QTPointerController::PointerReleased] illegal not pressed or dragged " + pointerId);
            return;
        }
        Point currentPoint = pointerTrackInfo.currentPoint;
        currentPoint.x = x;
        currentPoint.y = y;
        // lastPoint is left unchanged, so moveDelta still spans the final movement up to the
        // release point.
        pointerTrackInfo.state = STATE_RELEASED;
    }

    public static void resetTracks()
    {
        // Unlike the event methods, this runs even when disabled, and lastPoint is not reset.
        for(PointerTrackIterator iter = points.iterator(); iter.hasMore();)
        {
            PointerTrack info = iter.nextTrack();
            info.state = STATE_CLEARED;
            info.startPoint.y = 0;
            info.startPoint.x = 0;
            info.currentPoint.y = 0;
            info.currentPoint.x = 0;
        }
    }

    /**
     * False until init; the event methods and updateTracks return early while it is false.
     */
    private static boolean enabled;
    private static boolean dirty;
    private static PointerTrackMap points;
}
