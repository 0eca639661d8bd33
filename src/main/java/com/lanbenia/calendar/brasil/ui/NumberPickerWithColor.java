/*
 * Adds nothing to NumberPicker: both constructors pass straight through, so the wheels can be
 * built in code or inflated from layout XML.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The month and year wheels of MonthYearPickerDialog.
 */
public final class NumberPickerWithColor extends NumberPicker {

    public NumberPickerWithColor(Context context) {
        super(context);
    }

    public NumberPickerWithColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
