package com.lanbenia.calendar.brasil.ui;

import app.calendar.ui.SelectionListener2;
import common.MonthSelectionListener;

/**
 * Holds one object so it can be passed as a Wrapper or a SelectionListener2.
 */
final class ObjectHolder implements MonthSelectionListener, SelectionListener2 {
    final Object value;

    public ObjectHolder(Object obj) {
        value = obj;
    }
}
