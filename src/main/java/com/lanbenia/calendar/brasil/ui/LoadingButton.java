package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Button with a loading state, with the members its animators (LoadingButtonAnimatorUpdateListener
 * and LoadingButtonAnimatorListener) use: they set animationProgress, and at the end the button
 * clicks, leaves the loading state and shows its label again. No layout or code creates one.
 */
public class LoadingButton extends androidx.appcompat.widget.AppCompatButton {
    float animationProgress;
    private final CharSequence label;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    final void stopLoading() {
        setEnabled(true);
    }

    final void resetLabel() {
        setText(label);
    }
}
