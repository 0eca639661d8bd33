package com.lanbenia.calendar.brasil.ui;

import app.calendar.ui.DayClickListener;
import common.MonthSelectionListener;

/**
 * Holds one object so it can be passed as a MonthSelectionListener or a DayClickListener.
 */
final class ObjectHolder implements MonthSelectionListener, DayClickListener {
    final Object value;

    public ObjectHolder(Object obj) {
        value = obj;
    }
}
