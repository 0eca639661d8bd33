/*
 * Draws one action button behind a swiped row and later tells whether a tap landed on it. draw
 * fills the given rectangle with the tab's color, writes the label in white with each word on its
 * own centered line, and stores that rectangle and the adapter position. hitTest checks a point
 * against the stored rectangle and reports the stored position to the SelectionListener, so it
 * matches nothing until a draw with a non-empty label has run.
 */
package app.calendar.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class ActionTab
{
    /**
     * Adapter position passed to the last successful draw; it is what onSelected receives.
     */
    private int index;
    /**
     * Null until the first draw with a non-empty label, so hitTest returns false before that.
     */
    private RectF bounds;
    private String label;
    private int color;
    private SelectionListener listener;

    public ActionTab (String label, int color, SelectionListener listener)
    {
        this.label = label;
        this.color = color;
        this.listener = listener;
    }

    public final boolean hitTest (float x, float y)
    {
        if (bounds != null && bounds.contains(x, y))
        {
            this.listener.onSelected(this.index);
            return true;
        }
        return false;
    }

    public final void draw (Canvas canvas, RectF bounds, int bindingAdapterPosition)
    {
        try
        {
            if (!label.isEmpty())
            {
                // Splits on single spaces: "Add event" gives two lines, and two spaces in a row
                // give an empty word.
                String[] linha = label.split(" ");
                Paint pen = new Paint();
                pen.setAntiAlias(true);
                pen.setSubpixelText(true);
                pen.setColor(color);
                canvas.drawRect(bounds, pen);

                pen.setColor(Color.WHITE);

                float scale = Resources.getSystem().getDisplayMetrics().density;
                // 13 density-independent pixels, e.g. 26px at density 2.
                pen.setTextSize(13 * scale);

                Rect textBounds = new Rect();
                float actionHeight = bounds.height();
                float actionWidth = bounds.width();
                pen.setTextAlign(Paint.Align.LEFT);
                pen.getTextBounds(this.label, 0, this.label.length(), textBounds);
                float labelHeight = textBounds.height();
                float lhei = 1.4F;
                // The line step is the whole label's text height times 1.4, e.g. 20px becomes
                // 28px.
                labelHeight *= lhei;

                // The whole label's height, kept before textBounds is reused for each word,
                // centers the block vertically.
                float textSize = textBounds.height();
                float x, y;

                // one line per word, centered in the button
                if (linha.length > 1)
                {
                    // The first word sits 10px above the computed base, lifted half a line step
                    // for each word past two so the block stays centered. Each later word goes one
                    // line step lower.
                    float linesOffset = -10 - (linha.length - 2) * labelHeight / 2f;

                    // With three words and a 28px step, the offsets run -24, 4 and 32 around the
                    // same base y.
                    for (int i = 0; i < linha.length; i++)
                    {
                        pen.getTextBounds(linha[i], 0, linha[i].length(), textBounds);
                        // Horizontal center, minus the glyphs' left bearing so the visible ink is
                        // centered, not the pen start.
                        x = (actionWidth / 2f) - (textBounds.width() / 2f) - textBounds.left;
                        y = (labelHeight / 2f) + (actionHeight - textSize) / 2f - textBounds.bottom;
                        canvas.drawText(linha[i], bounds.left + x, bounds.top + y + linesOffset, pen);

                        linesOffset += labelHeight;
                    }
                }
                else
                {
                    pen.getTextBounds(linha[0], 0, linha[0].length(), textBounds);
                    x = (actionWidth / 2f) - (textBounds.width() / 2f) - textBounds.left;
                    // Baseline that puts the word's ink midway between top and bottom.
                    y = (actionHeight / 2f) + (textBounds.height() / 2f) - textBounds.bottom;
                    canvas.drawText(linha[0], bounds.left + x, bounds.top + y, pen);
                }

                // Stored only after drawing succeeds, so an exception above leaves the previous
                // rectangle and position in place.
                this.bounds = bounds;
                this.index = bindingAdapterPosition;
            }
        }
        catch (Exception ex) { ex.printStackTrace(); }
    }
}
