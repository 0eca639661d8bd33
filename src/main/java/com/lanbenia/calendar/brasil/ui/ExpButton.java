package com.lanbenia.calendar.brasil.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import app.calendar.ui.AppLog;
import callbacks.ActionListener;

/**
 * Speed-dial button. Item 0 of setButtonItems is the main button, drawn by this view; a tap on it
 * opens the other items around it on an AnimatedPanel laid over the root view (with a blurred
 * snapshot of the screen behind it when aebBlurBackground is set). A tapped item is reported to
 * the ActionListener. With a single item it is a plain round button that reports clicks to its
 * OnClickListener.
 */
public class ExpButton extends View implements ValueAnimator.AnimatorUpdateListener {

    /** The touch ripple of the panel: position is its radius in pixels. */
    static final class Indicator {
        float position;
    }

    ArrayList<ButtonIconHelper> items = new ArrayList<>();
    ActionListener listener;

    // Global visible bounds of this view, kept current by ExpButtonLayoutListener.
    final Rect visibleRect = new Rect();
    final RectF visibleBounds = new RectF();

    boolean expanded;
    boolean animating;
    boolean panelAttached;
    // Duration of the expand/collapse animation and of the main button's rotation: the one that
    // ends last removes the panel after a collapse.
    long currentSize;
    long fullSize;
    ValueAnimator followUpAnimator;
    final ValueAnimator expandAnimator;
    final ValueAnimator collapseAnimator;

    final AnimatedPanel contentView;
    final ImageView overlayView;
    final Indicator indicator = new Indicator();
    ObjectAnimator fadeAnimator;
    long fadeDuration;
    Animator.AnimatorListener fadeListener;
    private final BlurHelper blur = new BlurHelper();

    // 0 closed .. 1 open; rotation of the main button in degrees.
    float progress;
    float mainRotation;

    final boolean blurBackground;
    final float blurRadius;
    final boolean singleButtonMode;
    final int rotateDegree;
    final boolean rippleEffect;
    final int rippleColor;
    final int maskColor;
    final int startAngle;
    final int endAngle;
    final float gap;
    final float mainSize;
    final float subSize;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExpButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, AppLog.actionButtonAttrs, defStyleAttr, 0);
        currentSize = a.getInt(0, 300);
        blurBackground = a.getBoolean(1, true);
        blurRadius = a.getFloat(2, 10f);
        gap = a.getInt(4, 12) * dp;
        endAngle = a.getInt(6, 90);
        fullSize = a.getInt(8, 300);
        rotateDegree = a.getInt(9, 0);
        mainSize = a.getInt(10, 56) * dp;
        maskColor = a.getColor(13, 0);
        rippleColor = a.getColor(14, 0x55FFFFFF);
        rippleEffect = a.getBoolean(15, true);
        singleButtonMode = a.getBoolean(16, false);
        startAngle = a.getInt(17, 90);
        subSize = a.getInt(18, 44) * dp;
        a.recycle();

        fadeDuration = currentSize;
        contentView = new AnimatedPanel(context, this);
        contentView.setOnTouchListener(new ExpButtonTouchListener(this));
        overlayView = new ImageView(context);
        overlayView.setScaleType(ImageView.ScaleType.FIT_XY);

        expandAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(currentSize);
        expandAnimator.addUpdateListener(this);
        expandAnimator.addListener(new ExpButtonOpenAnimListener(this));
        collapseAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(currentSize);
        collapseAnimator.addUpdateListener(this);
        collapseAnimator.addListener(new ExpButtonCloseAnimListener(this));
        if (rotateDegree != 0) {
            followUpAnimator = ValueAnimator.ofFloat(0f, rotateDegree).setDuration(fullSize);
            followUpAnimator.addUpdateListener(this);
            followUpAnimator.addListener(new ExpButtonStopAnimListener(this));
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ExpButtonLayoutListener(this));
    }

    public void setButtonItems(ArrayList<ButtonIconHelper> buttonItems) {
        items = buttonItems;
        requestLayout();
        invalidate();
    }

    public void setOnButtonClickListener(ActionListener actionListener) {
        listener = actionListener;
    }

    final boolean isMenu() {
        return !singleButtonMode && items.size() > 1;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (animation == followUpAnimator) {
            mainRotation = value;
        } else {
            progress = value;
        }
        invalidate();
        contentView.invalidate();
    }

    /** Open the menu: the open listener attaches the panel as the animation starts. */
    final void expand() {
        if (followUpAnimator != null) {
            followUpAnimator.setFloatValues(mainRotation, rotateDegree);
            followUpAnimator.start();
        }
        expandAnimator.start();
    }

    final void collapse() {
        if (followUpAnimator != null) {
            followUpAnimator.setFloatValues(mainRotation, 0f);
            followUpAnimator.start();
        }
        collapseAnimator.start();
    }

    /** A tap on the main button: plain click with one item, else open or close the menu. */
    @Override
    public boolean performClick() {
        if (isMenu() && !animating) {
            if (expanded) {
                collapse();
            } else if (!panelAttached) {
                expand();
            }
        }
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
            performClick();
        }
        return true;
    }

    /**
     * Touches on the open panel: a tapped item starts its ripple (reported when it ends, see
     * AnimatedPanel.onAnimationFinished); any other tap closes the menu. The panel takes them all.
     */
    final boolean handleTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP || animating || !expanded) {
            return true;
        }
        int index = contentView.indexAt(event.getX(), event.getY());
        if (index < 1) {
            collapse();
        } else {
            contentView.press(index);
        }
        return true;
    }

    /** Attach the panel over the root view, behind it a blurred snapshot of the screen. */
    static void prepareExpand(ExpButton button) {
        ViewGroup root = (ViewGroup) button.getRootView();
        if (button.fadeAnimator != null) {
            button.fadeAnimator.cancel();
        }
        if (button.blurBackground && root.getWidth() > 0 && root.getHeight() > 0) {
            root.setDrawingCacheEnabled(true);
            Bitmap snapshot = root.getDrawingCache();
            if (snapshot != null) {
                button.fadeListener = new RemoveViewOnAnimationEnd(button, root);
                button.overlayView.setVisibility(View.VISIBLE);
                button.blur.setParams(new ButtonGroupHolder(button, root), button.getContext(), snapshot, button.blurRadius);
                button.blur.execute();
                return;
            }
            root.setDrawingCacheEnabled(false);
        }
        root.addView(button.contentView);
        button.panelAttached = true;
        AnimatedPanel.prepare(button.contentView);
        AnimatedPanel.bind(button.contentView);
        button.contentView.start();
    }

    /** Fade the blurred snapshot out; fadeListener removes it at the end. */
    static void prepareCollapse(ExpButton button) {
        if (button.fadeAnimator != null && button.overlayView.getParent() != null) {
            button.fadeAnimator.setFloatValues(1.0f, 0.0f);
            button.fadeAnimator.addListener(button.fadeListener);
            button.fadeAnimator.start();
        }
    }

    /** Remove the panel once the menu is closed. */
    static void finishCollapse(ExpButton button) {
        if (button.panelAttached) {
            ViewGroup parent = (ViewGroup) button.contentView.getParent();
            if (parent != null) {
                parent.removeView(button.contentView);
            }
            button.panelAttached = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) mainSize;
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        drawItem(canvas, 0, getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f);
    }

    /** One round button: the item's colour with its icon inset by the item's size in dp. */
    final void drawItem(Canvas canvas, int index, float cx, float cy, float radius) {
        ButtonIconHelper item = items.get(index);
        paint.setColor(item.getColor());
        canvas.save();
        if (index == 0) {
            canvas.rotate(mainRotation, cx, cy);
        }
        canvas.drawCircle(cx, cy, radius, paint);
        Drawable icon = item.getIcon();
        if (icon != null) {
            float inset = item.getSize() * getResources().getDisplayMetrics().density;
            float half = Math.max(radius - inset, 1f);
            icon.setBounds((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
            icon.draw(canvas);
        }
        canvas.restore();
    }
}
