package app.calendar.ui;

import android.widget.TextView;

/**
 * Views of one time-zone row (R.layout.timezone_row), kept as the row's tag by TimeZoneAdapter.
 */
final class TimeZoneViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView offsetView;
}
