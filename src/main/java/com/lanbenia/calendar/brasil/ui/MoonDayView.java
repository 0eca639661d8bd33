package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The moon of one day: a disc outlined in the border colour whose lit part, in the fill colour,
 * follows the moon's age (MoonPhaseCalculator's angle: 0 new moon, PI full moon). Seen from the
 * southern hemisphere the disc is mirrored.
 */
public class MoonDayView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path litPath = new Path();
    private final RectF oval = new RectF();
    private double angle = Math.PI;
    private boolean south;

    public MoonDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoonDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(0xFFFFF8E1);
        borderPaint.setColor(0xFF9E9E9E);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * angle: the moon's age in radians. phase 0..3 (new moon, first quarter, full moon, last
     * quarter) draws that phase exactly; any other value (-1 on ordinary days) draws the angle.
     * hemisphere "SOUTH" mirrors the disc.
     */
    public void setPhase(double angle, int phase, String hemisphere) {
        this.angle = phase >= 0 && phase <= 3 ? phase * Math.PI / 2 : angle;
        south = "SOUTH".equalsIgnoreCase(hemisphere);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = borderPaint.getStrokeWidth();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(w, h) / 2f - stroke;
        if (r <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        double age = angle % (2 * Math.PI);
        if (age < 0) {
            age += 2 * Math.PI;
        }
        // Waxing, the right side is lit in the north; waning or the south mirror it.
        boolean waning = age > Math.PI;
        canvas.save();
        if (waning != south) {
            canvas.scale(-1f, 1f, cx, cy);
        }
        // The terminator is a half ellipse whose half-width is r cos(age): right of the centre
        // while a crescent, left of it while gibbous.
        float e = (float) (r * Math.cos(age));
        litPath.reset();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        litPath.arcTo(oval, -90f, 180f);
        oval.set(cx - Math.abs(e), cy - r, cx + Math.abs(e), cy + r);
        litPath.arcTo(oval, 90f, e >= 0 ? -180f : 180f);
        litPath.close();
        canvas.drawPath(litPath, fillPaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, borderPaint);
    }
}
