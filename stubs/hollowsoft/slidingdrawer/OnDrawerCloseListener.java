// Small replacement for hollowsoft's SlidingDrawer library (not available): its close listener, which is the
// android.widget.SlidingDrawer one, so it goes straight into SlidingDrawer.setOnDrawerCloseListener.
package hollowsoft.slidingdrawer;

public interface OnDrawerCloseListener extends android.widget.SlidingDrawer.OnDrawerCloseListener {
}
