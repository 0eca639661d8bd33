package callbacks;

/**
 * Receiver of a finished blur (BlurHelper.setParams). BlurRunnable hands the blurred bitmap to
 * BitmapShowRunnable, which reads the ButtonGroupHolder kept here.
 */
public interface BlurCallback {
}
