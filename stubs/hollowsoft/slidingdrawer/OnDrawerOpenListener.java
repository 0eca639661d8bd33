// Small replacement for hollowsoft's SlidingDrawer library (not available): its open listener, which is the
// android.widget.SlidingDrawer one, so it goes straight into SlidingDrawer.setOnDrawerOpenListener.
package hollowsoft.slidingdrawer;

public interface OnDrawerOpenListener extends android.widget.SlidingDrawer.OnDrawerOpenListener {
}
