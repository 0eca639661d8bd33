/*
 * Forwards selection settings to the DatePickerView that init returns it for. It selects one date
 * as a singleton list, and it sets a selection mode and then refreshes the view.
 */
package com.lanbenia.calendar.brasil.ui;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class DatePickerRange {
    final DatePickerView view;

    public final void selectDate(Date date) {
        List<Date> singletonList = Collections.singletonList(date);
        view.setSelectedDates((List<Date>)singletonList);
    }

    public final void setType(int type) {
        // refresh follows the mode change so the view redraws with the new mode.
        view.selectionMode = type;
        view.refresh();
    }

    public DatePickerRange(DatePickerView view) {
        this.view = view;
    }
}
