package app.calendar.ui;

import java.util.Date;

/**
 * What a click on an event row hands to its ResultCallback: the row's date and its event.
 */
public final class ConsentForm {
    public final Date date;
    public final CalendarEvent event;

    public ConsentForm(Date date, CalendarEvent event) {
        this.date = date;
        this.event = event;
    }
}
