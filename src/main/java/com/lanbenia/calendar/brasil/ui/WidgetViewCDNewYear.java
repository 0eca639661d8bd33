package com.lanbenia.calendar.brasil.ui;

import java.util.Calendar;

/** Countdown widget: the days left until New Year, in a banner. */
public class WidgetViewCDNewYear extends CountdownWidget {

    public WidgetViewCDNewYear() {
        super(R.layout.widget_countdown, R.string.cd_new_year, Calendar.JANUARY, 1);
    }
}
