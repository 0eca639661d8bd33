// Small replacement for the RenderScript support library (not available): a context object; the work is done in Java
// by ScriptIntrinsicBlur.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
