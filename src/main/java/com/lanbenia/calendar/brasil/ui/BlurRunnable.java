package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.renderscript.RenderScript;

import errors.IllegalParameterException;

/**
 * Blurs the bitmap stored in BlurHelper and posts the result to the main thread. setParams() must
 * supply a non-null context and bitmap first.
 */
final class BlurRunnable implements Runnable {
    final BlurHelper outer;

    @Override
    public final void run() { 
        Context context = outer.context;

        Bitmap bitmap = outer.bitmap;
        float radius = outer.radius;

        if (context == null || bitmap == null) {
            throw new IllegalArgumentException("have not called setParams() before call execute()");
        }
        // Shrinks to 40% before blurring, e.g. 1000x600 becomes 400x240. The false flag turns off
        // filtering while scaling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f), Math.round(bitmap.getHeight() * 0.4f), false);

        final Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);

        final RenderScript rs = RenderScript.a(context);
        final androidx.renderscript.h_2 theIntrinsic = androidx.renderscript.h_2.j(rs, androidx.renderscript.e_2.e(rs));
        androidx.renderscript.b_2 tmpIn = androidx.renderscript.b_2.f(rs, scaledBitmap);
        androidx.renderscript.b_2 tmpOut = androidx.renderscript.b_2.f(rs, outputBitmap);
        // Radius must be in (0, 25]. Anything else throws after the bitmaps and script objects
        // have been created.
        if (radius > 0f && radius <= 25f) {
            theIntrinsic.h(radius);
            theIntrinsic.l(tmpIn);
            theIntrinsic.k(tmpOut);
            tmpOut.e(outputBitmap);
            tmpIn.b();
            tmpOut.b();
            theIntrinsic.b();
            rs.b();
        } else {
            throw new IllegalParameterException("Radius out of range (0 < r <= 25).");
        }

        // Hands the blurred bitmap to the main looper through BitmapShowRunnable.
        new Handler(Looper.getMainLooper()).post(new BitmapShowRunnable(this, outputBitmap));
    }

    BlurRunnable(BlurHelper outer) {
        this.outer = outer;
    }
}
