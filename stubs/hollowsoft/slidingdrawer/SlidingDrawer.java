// Small replacement for hollowsoft's SlidingDrawer library (not available): hands on to android.widget.SlidingDrawer.
// In a layout it needs android:handle and android:content, the ids of its handle and content children.
package hollowsoft.slidingdrawer;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingDrawer extends android.widget.SlidingDrawer {
    public SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
