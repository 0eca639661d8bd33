// Small replacement for the ToggleImageButton library (not available): a ToggleButton with no text that shows one
// drawable when checked and another when unchecked; changes reach the CompoundButton.OnCheckedChangeListener.
package net.colindodd.toggleimagebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class ToggleImageButton extends ToggleButton {
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextOn("");
        setTextOff("");
        setText("");
    }

    public void setCheckedDrawable(Drawable drawable) {
        checkedDrawable = drawable;
        showState();
    }

    public void setUncheckedDrawable(Drawable drawable) {
        uncheckedDrawable = drawable;
        showState();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        showState();
    }

    private void showState() {
        Drawable drawable = isChecked() ? checkedDrawable : uncheckedDrawable;
        if (drawable != null)
            setBackground(drawable);
    }
}
