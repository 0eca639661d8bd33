// Small replacement for the TastyToast library (not available): shows a plain android.widget.Toast with the text.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public final class TastyToast {
    /** Android's Toast.LENGTH_SHORT. */
    public static final int LENGTH_SHORT = 0;

    private TastyToast() {
    }

    /**
     * Shows the toast and returns it; the type (1 success, 2 warning, 3 error, 6 confusing) only chose the library's
     * icon and colour.
     */
    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        toast.show();
        return toast;
    }
}
