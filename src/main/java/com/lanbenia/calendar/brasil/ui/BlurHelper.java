/*
 * Holds the inputs for one bitmap blur: setParams must be called before execute, which runs a
 * BlurRunnable that reads these package-visible fields back from this helper.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.graphics.Bitmap;

import callbacks.BlurCallback;

public final class BlurHelper {
    Context context;
    Bitmap bitmap;
    float radius;
    BlurCallback callback;
    private Thread thread = new Thread(new BlurRunnable(this));

    public final void execute() {
        thread.run();
    }

    public final void setParams(BlurCallback callback, Context context, Bitmap bitmap, float radius) {
        this.callback = callback;
        this.context = context;
        this.bitmap = bitmap;
        this.radius = radius;
    }
}
