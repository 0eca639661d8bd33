/*
 * Models one icon button: its drawable, size, labels, position, visibility, checked state and
 * color. The constructor is private, so instances come from create, which loads the drawable from
 * a resource id, or from clone. The getters and setters read and write the fields directly, with
 * no checks.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ButtonIconHelper implements Cloneable {
    /**
     * Starts at -1 until setPosition is called.
     */
    private int position = -1;
    private String[] labels;
    private float size;
    private Drawable icon;
    private boolean visible = true;
    private boolean checked = false;
    private int color;

    public static ButtonIconHelper create(Context context, int iconResId, float size) {
        ButtonIconHelper model = new ButtonIconHelper();
        model.setVisible(true);
        model.size = size;
        model.icon = context.getResources().getDrawable(iconResId);
        return model;
    }

    /**
     * super.clone already copies every field shallowly, so these assignments repeat it. Color is
     * carried over only by super.clone. The icon and labels array are shared with the original,
     * not duplicated.
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        ButtonIconHelper copyModel = (ButtonIconHelper) super.clone();
        copyModel.visible = visible;
        copyModel.position = position;
        copyModel.checked = checked;
        copyModel.icon = icon;
        copyModel.size = size;
        copyModel.labels = labels;
        return copyModel;
    }

    private ButtonIconHelper() { }

    public final int getPosition() {
        return position;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final float getSize() {
        return size;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it affect this model and any clone
     * of it.
     */
    public final String[] getLabels() {
        return labels;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final int getColor() {
        return color;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setIcon(Drawable drawable) {
        icon = drawable;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setLabels(String[] labels) {
        this.labels = labels;
    }
}
