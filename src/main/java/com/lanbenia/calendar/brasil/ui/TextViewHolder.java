/*
 * Groups a row's title, subtitle and value text views; FillColorClickListener reads valueView.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.TextView;

public final class TextViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView valueView;
}
