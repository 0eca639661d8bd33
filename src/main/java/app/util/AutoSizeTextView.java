/*
 * Shrinks the font of a single-line TextView, which ellipsizes at the end, until its text fits the
 * width the parent offers. onMeasure binary-searches between the caller's size and an 8 dp floor,
 * testing each size on a copied paint. It caches the result per width and text, so repeat passes
 * skip the search. The setters keep baseTextSize as the ceiling of the search, and onMeasure
 * applies its result through the superclass so that ceiling survives.
 */
package app.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public final class AutoSizeTextView extends TextView {

  public AutoSizeTextView(Context context) {
    super(context);
    setMaxLines(1);
    setEllipsize(TextUtils.TruncateAt.END);
    baseTextSize = getTextSize();
  }

  /**
   * Lays the text out with no extra line spacing and no font padding. A size fails when the
   * wrapped text needs more lines than maxLines or more height than allowed.
   */
  private static boolean doesNotFit(float textSize, TextPaint textPaint, CharSequence text,
      int availableWidth, int availableHeight, int maxLines) {
    textPaint.setTextSize(textSize);
    StaticLayout layout = new StaticLayout(
        text,
        textPaint,
        availableWidth,
        Layout.Alignment.ALIGN_NORMAL,
        1.0F,
        0.0F,
        false);
    return layout.getLineCount() > maxLines || layout.getHeight() > availableHeight;
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    float newTextSize = baseTextSize;
    int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

    if (measuredWidth > 0) {
      String currentText = getText().toString();
      // Recomputes only when width, text or the caller's size changed; otherwise reuses
      // cachedTextSize.
      if (measuredWidth != lastWidth || !currentText.equals(lastText)) {
        lastWidth = measuredWidth;
        lastText = currentText;

        int measuredHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
          measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
          measuredHeight = Integer.MAX_VALUE;
        }

        // One extra pixel comes off each dimension, so the text must fit inside a box one pixel
        // smaller than the content area.
        int availableWidth = measuredWidth - getCompoundPaddingLeft()
            - getCompoundPaddingRight() - 1;
        int availableHeight = measuredHeight - getCompoundPaddingTop()
            - getCompoundPaddingBottom() - 1;

        if (availableWidth > 0) {
          CharSequence text = getText().toString();

          // Binary search for the largest fitting text size
          int currentMaxLines = maxLines;
          float startSize = baseTextSize;
          float minSize = DisplayScale.roundDpToPx(8.0f);

          TextPaint textPaint = getPaint();
          Typeface typeface = getTypeface();

          Paint paint = new Paint();
          paint.set(textPaint);
          TextPaint testPaint = new TextPaint(paint);
          testPaint.setTypeface(typeface);

          float currentSize = startSize;
          // High always fails and low is taken to fit, and the loop stops once they are within
          // half a pixel. Example: base 30, floor 16. Size 23 fits, 26.5 fails, 24.75 fits, 25.625
          // fails and 25.1875 fits, so the result is 25.1875.
          if (doesNotFit(currentSize, testPaint, text, availableWidth, availableHeight, currentMaxLines)) {
            float high = currentSize;
            float low = minSize;
            while (high - low > 0.5F) {
              float mid = (high + low) / 2.0f;
              if (doesNotFit(mid, testPaint, text, availableWidth, availableHeight, currentMaxLines)) {
                high = mid;
              } else {
                low = mid;
              }
            }
            // If no size tried in the loop fits, low is still the floor, which is used untested.
            // If the base size is below the floor, the loop is skipped and the floor is returned.
            currentSize = low;
          }

          // Sizes of 10 px or more are cut to whole pixels, so 25.1875 becomes 25. Smaller sizes
          // keep their fraction.
          if (currentSize >= 10.0F) {
            currentSize = (float) Math.floor(currentSize);
          }
          newTextSize = currentSize;
        }
        cachedTextSize = newTextSize;
      } else {
        newTextSize = cachedTextSize;
      }
    }

    // The 0.1 px tolerance skips sizes that are almost the same. Calling super.setTextSize
    // bypasses the override, which would overwrite baseTextSize and reset lastWidth. The second
    // measure pass then uses the new size.
    if (Math.abs(getTextSize() - newTextSize) > 0.1F) {
      super.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public final void setMaxLines(int lines) {
    super.setMaxLines(lines);
    maxLines = lines;
  }

  @Override
  public final void setTextSize(float size) {
    super.setTextSize(size);
    baseTextSize = getTextSize();
  }

  @Override
  public final void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    baseTextSize = getTextSize();
    // A new size fits afresh at the next measure.
    lastWidth = -1;
  }

  private int lastWidth = -1;
  private String lastText = "";
  private float cachedTextSize = -1.0F;
  private float baseTextSize;
  private int maxLines;
}
