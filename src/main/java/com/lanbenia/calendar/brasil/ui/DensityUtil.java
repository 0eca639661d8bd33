/*
 * Converts dp to pixels as dp times densityDpi / 160; for example, 10 dp at 480 dpi gives 30 px.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.content.res.Resources;

final class DensityUtil {
    protected static float dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        return dp * (r.getDisplayMetrics().densityDpi / 160f);
    }
}
