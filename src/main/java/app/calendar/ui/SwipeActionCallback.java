/*
 * Adds left-swipe action buttons to RecyclerView rows through ItemTouchHelper; subclasses supply
 * the ActionTab list through initButtons. attachTo must run first: it installs
 * OutsideTouchListener and the helper. onChildDraw builds and caches the buttons per position and
 * draws them in the gap the row leaves. onSwiped marks the row as open and moves its buttons to
 * pendingButtons for TapListener. The package-private fields are shared with OutsideTouchListener
 * and TapListener, which close the row or hit-test its buttons.
 */
package app.calendar.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.view.GestureDetector;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.calendar.brasil.ui.EventAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

public abstract class SwipeActionCallback extends ItemTouchHelper.SimpleCallback
{
    /**
     * Starts at 0.5 and is reset in each onSwiped from the open row's button count.
     */
    private float swipeThreshold;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    private View.OnTouchListener touchListener;
    /**
     * Maps adapter position to its button list; it is emptied on every onSwiped, so buttons are
     * rebuilt after each swipe.
     */
    private HashMap buttonCache;

    RecyclerView recyclerView;
    /**
     * Adapter position of the open row, or negative when none.
     */
    int swipedPosition = -1;
    List pendingButtons;
    GestureDetector gestureDetector;
    /**
     * Positions whose rows need redrawing; flushPendingRemovals drains it and skips negatives.
     */
    Queue pendingRemovals;

    /**
     * Indexed by adapter position; getSwipeDirs casts each item to CalendarEvent.
     */
    public ArrayList entries;
    public EventAdapter dataSource;

    public SwipeActionCallback (Context context)
    {
        // Rows are only swiped to the left; nothing is dragged.
        super(0, ItemTouchHelper.LEFT);
        this.swipeThreshold = 0.5f;
        this.gestureListener = new TapListener(this);
        this.touchListener = new OutsideTouchListener(this);
        this.pendingButtons = new ArrayList();
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.buttonCache = new HashMap();
        this.pendingRemovals = new PendingPositionQueue();
    }

    public final void attachTo (RecyclerView recyclerView, EventAdapter dataSource, ArrayList entries)
    {
        this.recyclerView = recyclerView;

        // Replaces any touch listener already on the RecyclerView.
        recyclerView.setOnTouchListener(this.touchListener);

        this.entries = entries;
        this.dataSource = dataSource;

        ItemTouchHelper helper = new ItemTouchHelper(this);
        helper.attachToRecyclerView(this.recyclerView);
    }

    @Override
    public final void onChildDraw (Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        int pos = viewHolder.getAdapterPosition();
        if (pos < 0)
        {
            // A negative position is stored so OutsideTouchListener ignores touches.
            this.swipedPosition = pos;
            return;
        }

        View itemView = viewHolder.itemView;
        // Buttons are drawn only in this action state and only for a leftward dX.
        if (actionState == 1)
        {
            if (dX < 0)
            {
                try
                {
                    List buffer;

                    // initButtons runs once per position until the next onSwiped clears the cache.
                    if (!this.buttonCache.containsKey(pos))
                    {
                        buffer = new ArrayList();
                        this.initButtons((ArrayList) buffer);
                        this.buttonCache.put(pos, buffer);
                    }
                    else
                        buffer = (List)this.buttonCache.get(pos);

                    // scale the swipe distance by the number of buttons
                    dX = buffer.size() * dX * 250.0f / itemView.getWidth();

                    try
                    {
                        float right = itemView.getRight();
                        // Each button gets an equal share: with 2 buttons, a 1000px row and a raw
                        // dX of -300, dX becomes -150 and each button is 75px wide.
                        float width = -1 * dX / buffer.size();

                        for (ActionTab action: (List<ActionTab>)buffer)
                        {
                            // Buttons are placed right to left, so the first in the list touches
                            // the row's right edge.
                            float left = right - width;
                            // Each tab stores this rectangle and position for a later hitTest.
                            action.draw(canvas, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
                            right = left;
                        }
                    }
                    catch (Exception ex)
                    { ex.printStackTrace(); }
                }
                catch (Exception e)
                { e.printStackTrace(); }
            }
        }

        if (Build.VERSION.SDK_INT >= 21)
        {
            // Done once per gesture while the tag is unset: the row is lifted 1 above the highest
            // sibling, and its old elevation is kept under the tag ItemTouchHelper's default UI
            // utility uses.
            if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null)
            {
                float originalElevation = ViewCompat.getElevation(itemView);
                float newElevation = 0.0f;
                int childCount = recyclerView.getChildCount();
                float z;

                for (int i = 0; i < childCount; i++)
                {
                    View child = recyclerView.getChildAt(i);
                    if (child != itemView)
                    {
                        z = ViewCompat.getElevation(child);
                        if (z > newElevation)
                            newElevation = z;
                   }
                }

                ViewCompat.setElevation(itemView, newElevation + 1.0f);
                itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }

        // The row moves by the scaled dX, so it shows exactly the width the buttons were drawn in.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    /**
     * Each queued position is rebound with notifyItemChanged, which redraws its row closed.
     */
    final synchronized void flushPendingRemovals()
    {
        int position;
        while (!this.pendingRemovals.isEmpty())
        {
            position = (Integer)this.pendingRemovals.poll();
            if (position > -1)
              this.recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * Fills btns with the ActionTab buttons of one row, first button rightmost.
     */
    public abstract void initButtons (ArrayList btns);

    @Override
    public final boolean onMove (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        // Rows are never moved by dragging.
        return false;
    }

    @Override
    public final int getSwipeDirs (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        try
        {
            String status = ((CalendarEvent)this.entries.get(viewHolder.getAdapterPosition())).getType();
            // Rows whose type is "S", in any case, cannot be swiped; if the lookup throws, the
            // default left swipe stays.
            if (status.compareToIgnoreCase("S") == 0)
                return 0;
        }
        catch (Exception e)
        { e.printStackTrace(); }

        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public final float getSwipeThreshold (RecyclerView.ViewHolder viewHolder)
    {
        return this.swipeThreshold;
    }

    @Override
    public final void onSwiped (RecyclerView.ViewHolder viewHolder, int direction)
    {
        try
        {
            int pos = viewHolder.getAdapterPosition();
            // A different previously open row is queued to close; the first swipe queues -1, which
            // the flush skips.
            if (this.swipedPosition != pos)
                this.pendingRemovals.add(this.swipedPosition);

            this.swipedPosition = pos;
            // The swiped row's drawn buttons become the ones TapListener checks; without a cache
            // entry the list is cleared.
            if (this.buttonCache.containsKey(this.swipedPosition))
                this.pendingButtons = (List)this.buttonCache.get(this.swipedPosition);
            else
                this.pendingButtons.clear();

            this.buttonCache.clear();
            // ItemTouchHelper reads this as a fraction of the row width: 2 buttons give 250, so
            // the open row cannot pass it again, and no buttons give 0.
            this.swipeThreshold = 0.5f * this.pendingButtons.size() * 250;
            this.flushPendingRemovals();
        }
        catch (Exception e)
        { e.printStackTrace(); }
    }
}
