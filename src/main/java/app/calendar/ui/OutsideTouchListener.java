/*
 * Handles touches on the RecyclerView while a row is swiped open, through the state it shares with
 * SwipeActionCallback. A touch within the open row's vertical extent goes to the callback's
 * gesture detector, whose TapListener checks the action buttons. A touch anywhere else queues the
 * row's position, marks no row as open and flushes the queue so the row is redrawn. It always
 * returns false, so the RecyclerView keeps its own touch handling.
 */
package app.calendar.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class OutsideTouchListener implements View.OnTouchListener
{
    final SwipeActionCallback callback;

    OutsideTouchListener (SwipeActionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final boolean onTouch (View v, MotionEvent event)
    {
        // A negative position means no row is open, so the touch is left alone.
        if (callback.swipedPosition < 0)
            return false;

        try {
            Point touchPoint = new Point((int) event.getRawX(), (int) event.getRawY());

            RecyclerView.ViewHolder swipedViewHolder = callback.recyclerView.findViewHolderForAdapterPosition(callback.swipedPosition);
            // Null when the open row is not bound, e.g. scrolled out of view; the touch is then
            // ignored.
            if (swipedViewHolder != null)
            {
                View swipedItem = swipedViewHolder.itemView;

                Rect rect = new Rect();
                swipedItem.getGlobalVisibleRect(rect);

                if (event.getAction() == MotionEvent.ACTION_DOWN ||
                    event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    // touches on the swiped row go to the buttons, others close it
                    if (rect.top < touchPoint.y && rect.bottom > touchPoint.y)
                        callback.gestureDetector.onTouchEvent(event);
                    else
                    {
                        callback.pendingRemovals.add(callback.swipedPosition);
                        // Reset before flushing, so later touches see no open row.
                        callback.swipedPosition = -1;
                        callback.flushPendingRemovals();
                    }
                }
            }
        }
        catch (Exception e)
        { e.printStackTrace(); }
        // Never consumes the event.
        return false;
    }
}
