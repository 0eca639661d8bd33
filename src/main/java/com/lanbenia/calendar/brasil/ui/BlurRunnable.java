/*
 * Blurs the helper's bitmap with the RenderScript intrinsic blur. It shrinks the source to 40% of
 * its size, blurs it into a second bitmap through two allocations, and posts the result to the
 * main thread in a BitmapShowRunnable.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import errors.IllegalParameterException;

final class BlurRunnable implements Runnable {
    final BlurHelper outer;

    @Override
    public final void run() { 
        Context context = outer.context;

        Bitmap bitmap = outer.bitmap;
        float radius = outer.radius;

        // Both fields start null, so this check is how a missing setParams call shows up; radius
        // is checked later.
        if (context == null || bitmap == null) {
            throw new IllegalArgumentException("have not called setParams() before call execute()");
        }
        // Each side is scaled by 0.4 and rounded, so a 1000x501 bitmap becomes 400x200.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f), Math.round(bitmap.getHeight() * 0.4f), false);

        final Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);

        final RenderScript rs = RenderScript.create(context);
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // Only radii in (0, 25] are blurred: 25f passes, while 0f or 30f throws.
        if (radius > 0f && radius <= 25f) {
            theIntrinsic.setRadius(radius);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            // Moves the blurred pixels from the output allocation into outputBitmap, the bitmap
            // that gets posted.
            tmpOut.copyTo(outputBitmap);
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            rs.destroy();
        } else {
            throw new IllegalParameterException("Radius out of range (0 < r <= 25).");
        }

        // Posting through a Handler on the main looper delivers the result on the UI thread,
        // whatever thread run() was called on.
        new Handler(Looper.getMainLooper()).post(new BitmapShowRunnable(this, outputBitmap));
    }

    BlurRunnable(BlurHelper outer) {
        this.outer = outer;
    }
}
