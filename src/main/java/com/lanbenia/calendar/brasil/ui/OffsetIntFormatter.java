/*
 * Produces year labels for a range view by adding a fixed offset to each position.
 */
package com.lanbenia.calendar.brasil.ui;

import me.bendik.simplerangeview.SimpleRangeView;

final class OffsetIntFormatter implements SimpleRangeView.OnRangeLabelsListener {
    final CalendarActivity activity;
    final int offset;

    @Override
    public final String getLabelTextForPosition(SimpleRangeView rangeView, int position, SimpleRangeView.State state) {
        // For example, offset 2000 at position 5 gives 2005. The activity's defaultTitle, matched
        // against "BE" ignoring case, chooses the formatting.
        int currentYear = this.offset + position;
        String defaultTitle = this.activity.defaultTitle;
        return defaultTitle.compareToIgnoreCase("BE") == 0 ? General.formatYearLabel(currentYear) : String.valueOf(currentYear);
    }

    OffsetIntFormatter(CalendarActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }
}
