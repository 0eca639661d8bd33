package calendarview;

import android.view.View;

import java.util.Date;

/**
 * Receives what the user does on the month calendar (CalendarFragment). The calendar screen's
 * EventDialogCallbacks extends it and is handed to the fragment through setScreen.
 */
public abstract class CalendarViewListener {

    /** The three type boxes (SE, T, B) changed, or the month list must follow the shown month. */
    public abstract void applyFilter(boolean se, boolean t, boolean b);

    /** The month shown changed: an open settings drawer closes. */
    public abstract void hideEventPanel();

    /** The month title was tapped; month is 1..12. */
    public abstract void loadMonthEvents(int month, int year);

    /** A day cell was long-pressed. */
    public abstract void showCopyPasteMenu(Date date, View view);

    public abstract void onNothingSelected();

    /** The search button of the title bar was tapped. */
    public abstract void onSearchClicked();

    /** The share button of the title bar was tapped. */
    public abstract void onShareClicked();

    /** A day cell was tapped. */
    public abstract void showDateDialog(Date date);
}
