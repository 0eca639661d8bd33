package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Button with a loading state. Its animators (LoadingButtonAnimatorUpdateListener and
 * LoadingButtonAnimatorListener) grow a ripple through animationProgress; at the end the button
 * clicks, leaves the loading state and shows its label again.
 */
public class LoadingButton extends androidx.appcompat.widget.AppCompatButton {
    float animationProgress;
    private final CharSequence label;
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
        ripplePaint.setColor(Color.argb(80, 255, 255, 255));
    }

    final void stopLoading() {
        setEnabled(true);
    }

    final void resetLabel() {
        setText(label);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ripple grows from the centre until it covers the button at progress 1.
        if (animationProgress > 0) {
            float radius = (float) Math.hypot(getWidth(), getHeight()) / 2 * animationProgress;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ripplePaint);
        }
    }
}
