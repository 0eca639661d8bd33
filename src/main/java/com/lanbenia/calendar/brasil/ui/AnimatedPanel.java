package com.lanbenia.calendar.brasil.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

/**
 * The open menu of an ExpButton, laid over the whole root view: it draws the menu items around the
 * main button as the button's progress moves them out, and the ripple of a tapped item. Its
 * touches go to ExpButton.handleTouch.
 */
final class AnimatedPanel extends View {
    final ExpButton host;
    // Largest ripple radius: the radius of an item.
    float maxRippleRadius;
    int pressedIndex = -1;
    private float centerX;
    private float centerY;
    private final ValueAnimator rippleAnimator;
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    AnimatedPanel(Context context, ExpButton host) {
        super(context);
        this.host = host;
        rippleAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(host.currentSize);
        rippleAnimator.addUpdateListener(new AnimationUpdateListener(this));
        rippleAnimator.addListener(new AnimationEndListener(this));
        ripplePaint.setColor(host.rippleColor);
    }

    /** Clear the ripple state; the panel stays hidden until start(). */
    static void prepare(AnimatedPanel panel) {
        panel.pressedIndex = -1;
        panel.host.indicator.position = 0f;
        panel.setVisibility(View.INVISIBLE);
    }

    /** Take the main button's place on the screen from its global bounds. */
    static void bind(AnimatedPanel panel) {
        panel.centerX = panel.host.visibleBounds.centerX();
        panel.centerY = panel.host.visibleBounds.centerY();
        panel.maxRippleRadius = panel.host.subSize / 2f;
    }

    /** Hide the blurred snapshot as soon as the menu starts to close. */
    static void hide(ImageView overlay) {
        overlay.setVisibility(View.GONE);
    }

    /** The ripple of the tapped item has ended: report the item and close the menu. */
    static void onAnimationFinished(AnimatedPanel panel) {
        int index = panel.pressedIndex;
        panel.pressedIndex = -1;
        panel.invalidate();
        if (panel.host.listener != null) {
            panel.host.listener.onActionClick(index);
        }
        panel.host.collapse();
    }

    final void start() {
        setVisibility(View.VISIBLE);
        invalidate();
    }

    /** A tap on item index: show its ripple, then report it. */
    final void press(int index) {
        if (pressedIndex != -1) {
            return;
        }
        pressedIndex = index;
        if (host.rippleEffect) {
            rippleAnimator.start();
        } else {
            onAnimationFinished(this);
        }
    }

    private float mainRadius() {
        return Math.min(host.getWidth(), host.getHeight()) / 2f;
    }

    /**
     * Centre of item index (1..) at the current progress: with equal start and end angles the
     * items stand in one row in that direction, otherwise spread over the arc between them.
     */
    final PointF centerOf(int index) {
        int count = host.items.size() - 1;
        float subRadius = host.subSize / 2f;
        double angle = host.startAngle;
        float reach = mainRadius() + host.gap + subRadius;
        if (host.startAngle == host.endAngle) {
            reach += (index - 1) * (2 * subRadius + host.gap);
        } else if (count > 1) {
            angle += (host.endAngle - host.startAngle) * (index - 1) / (double) (count - 1);
        }
        double rad = Math.toRadians(angle);
        return new PointF(centerX + (float) (host.progress * reach * Math.cos(rad)),
                centerY - (float) (host.progress * reach * Math.sin(rad)));
    }

    /** The item under (x, y): 1.. for the menu items, 0 for the main button, -1 for none. */
    final int indexAt(float x, float y) {
        for (int i = 1; i < host.items.size(); i++) {
            PointF c = centerOf(i);
            if (Math.hypot(x - c.x, y - c.y) <= host.subSize / 2f) {
                return i;
            }
        }
        return Math.hypot(x - centerX, y - centerY) <= mainRadius() ? 0 : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (host.maskColor != 0) {
            canvas.drawColor(host.maskColor);
        }
        for (int i = 1; i < host.items.size(); i++) {
            PointF c = centerOf(i);
            host.drawItem(canvas, i, c.x, c.y, host.subSize / 2f);
            if (i == pressedIndex && host.indicator.position > 0f) {
                canvas.drawCircle(c.x, c.y, host.indicator.position, ripplePaint);
            }
        }
        if (!host.items.isEmpty()) {
            host.drawItem(canvas, 0, centerX, centerY, mainRadius());
        }
    }
}
