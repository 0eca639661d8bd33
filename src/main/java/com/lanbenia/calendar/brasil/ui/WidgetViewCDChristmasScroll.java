package com.lanbenia.calendar.brasil.ui;

import java.util.Calendar;

/** Countdown widget: the days left until Christmas, in a banner. */
public class WidgetViewCDChristmasScroll extends CountdownWidget {

    public WidgetViewCDChristmasScroll() {
        super(R.layout.widget_countdown, R.string.cd_christmas, Calendar.DECEMBER, 25);
    }
}
