package com.lanbenia.calendar.brasil.ui;

import java.util.Calendar;

/** Countdown widget: the days left until Christmas, in a round badge. */
public class WidgetViewCDChristmasBadge extends CountdownWidget {

    public WidgetViewCDChristmasBadge() {
        super(R.layout.widget_countdown_round, R.string.cd_christmas, Calendar.DECEMBER, 25);
    }
}
