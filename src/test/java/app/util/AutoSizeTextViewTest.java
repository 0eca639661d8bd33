/*
 * Checks that AutoSizeTextView shrinks its text only when the text would not fit the measured
 * width, and that it keeps a size set later. Native graphics mode lets Robolectric measure text
 * with real font metrics, so the check against 300 pixels is meaningful.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoSizeTextViewTest {
  @Test
  public void shrinksALongTextToFitAndKeepsAShortOne() {
    Context context = Started.start();
    AutoSizeTextView view = new AutoSizeTextView(context);
    view.setLayoutParams(new LayoutParams(300, LayoutParams.WRAP_CONTENT));
    view.setTextSize(30);
    float size = view.getTextSize();
    // Width is exactly 300 pixels and height is left open, so only the width can force a smaller
    // size.
    int width = MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY);
    int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    view.setText("Hi");
    view.measure(width, height);
    assertEquals(size, view.getTextSize(), 0.1f);

    view.setText("A line of text far too long to fit in three hundred pixels at this size");
    view.measure(width, height);
    assertTrue(view.getTextSize() < size);
    // Shrinking stops at a floor of 8 dp converted to pixels.
    assertTrue(view.getTextSize() >= DisplayScale.roundDpToPx(8f));
    assertTrue(view.getPaint().measureText(view.getText().toString()) <= 300);
  }

  @Test
  public void takesATextSizeSetAfterALayout() {
    Context context = Started.start();
    AutoSizeTextView view = new AutoSizeTextView(context);
    int width = MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY);
    int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    view.setText("Hi");
    view.setTextSize(20);
    view.measure(width, height);
    // A size set after one measure must survive the next measure rather than fall back to the size
    // fitted earlier.
    view.setTextSize(30);
    float size = view.getTextSize();
    view.measure(width, height);
    assertEquals(size, view.getTextSize(), 0.1f);
  }
}
