package com.lanbenia.calendar.brasil.ui;

import java.util.Calendar;

/** Countdown widget: the days left until New Year, in a round badge. */
public class WidgetViewCDNewYearRound extends CountdownWidget {

    public WidgetViewCDNewYearRound() {
        super(R.layout.widget_countdown_round, R.string.cd_new_year, Calendar.JANUARY, 1);
    }
}
