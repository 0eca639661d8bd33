/*
 * Receives gestures from rows touched while open and, on a confirmed single tap, offers the point
 * to each pending ActionTab in order, stopping at the first hit.
 */
package app.calendar.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class TapListener extends GestureDetector.SimpleOnGestureListener
{
    final SwipeActionCallback callback;

    TapListener (SwipeActionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final boolean onSingleTapConfirmed (MotionEvent event)
    {
        for (ActionTab p : (List<ActionTab>) callback.pendingButtons)
            if (p.hitTest(event.getX(), event.getY()))
                break;

        // The tap is always reported as consumed, even when no button was hit.
        return true;
    }
}
