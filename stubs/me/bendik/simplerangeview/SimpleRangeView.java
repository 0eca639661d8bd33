// Small replacement for the SimpleRangeView library (not available): a bar of count positions with a selected
// range start..end; dragging a thumb moves it, and changes reach the OnChangeRangeListener. Each position is
// labelled with the text the OnRangeLabelsListener gives.
package me.bendik.simplerangeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a line of count dots (10 by default, range 0 to 9), with the span from start to end
 * coloured and each dot labelled by the labels listener. setCount, setStart and setEnd clamp into
 * 0..count-1 and go through setRange, which redraws and tells the change listener only when start
 * or end really changes. xOf and posOf convert between positions and x by the same
 * padding-and-radius formula. On touch down, the thumb nearer the finger is chosen; down and move
 * then drag it, never past the other thumb.
 */
public class SimpleRangeView extends View {
    public enum State { NORMAL, SELECTED }

    public interface OnChangeRangeListener {
        void onRangeChanged(SimpleRangeView rangeView, int start, int end);
    }

    public interface OnRangeLabelsListener {
        String getLabelTextForPosition(SimpleRangeView rangeView, int pos, State state);
    }

    private int count = 10;
    private int start = 0;
    private int end = 9;
    private boolean draggingStart;
    private OnChangeRangeListener onChangeRangeListener;
    private OnRangeLabelsListener onRangeLabelsListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SimpleRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(1, count);
        setRange(Math.min(start, this.count - 1), Math.min(end, this.count - 1));
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        setRange(clamp(start), end);
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        setRange(start, clamp(end));
    }

    public void setOnChangeRangeListener(OnChangeRangeListener listener) {
        onChangeRangeListener = listener;
    }

    public void setOnRangeLabelsListener(OnRangeLabelsListener listener) {
        onRangeLabelsListener = listener;
        invalidate();
    }

    private int clamp(int pos) {
        return Math.max(0, Math.min(count - 1, pos));
    }

    private void setRange(int newStart, int newEnd) {
        if (newStart == start && newEnd == end)
            return;
        start = newStart;
        end = newEnd;
        invalidate();
        if (onChangeRangeListener != null)
            onChangeRangeListener.onRangeChanged(this, start, end);
    }

    private float radius() {
        return 8 * density;
    }

    private float xOf(int pos) {
        float left = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - left;
        return count < 2 ? left : left + width * pos / (count - 1);
    }

    private int posOf(float x) {
        float left = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - left;
        return count < 2 || width <= 0 ? 0 : clamp(Math.round((x - left) * (count - 1) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(3 * radius() + paint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + 1.5f * radius();
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(0), y, xOf(count - 1), y, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawLine(xOf(start), y, xOf(end), y, paint);
        for (int pos = 0; pos < count; pos++) {
            State state = pos >= start && pos <= end ? State.SELECTED : State.NORMAL;
            paint.setColor(state == State.SELECTED ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
            canvas.drawCircle(xOf(pos), y, pos == start || pos == end ? radius() : radius() / 3, paint);
            String label = onRangeLabelsListener == null ? null : onRangeLabelsListener.getLabelTextForPosition(this, pos, state);
            if (label != null)
                canvas.drawText(label, xOf(pos), y + 1.5f * radius() + paint.getTextSize(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pos = posOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb follows the finger; on a tie, the one on the side of the touch
                draggingStart = Math.abs(pos - start) < Math.abs(pos - end) || (start == end && pos < start);
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a tap moves the thumb too
            case MotionEvent.ACTION_MOVE:
                if (draggingStart)
                    setRange(Math.min(pos, end), end);
                else
                    setRange(start, Math.max(pos, start));
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }
}
