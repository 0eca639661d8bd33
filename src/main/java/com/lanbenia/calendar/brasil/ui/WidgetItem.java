package com.lanbenia.calendar.brasil.ui;

/**
 * One line of the two-days widget: a title (day number or event name) and its description
 * (weekday name or the event's date).
 */
final class WidgetItem {
    private final String title;
    private final String description;

    WidgetItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    final String getTitle() {
        return title;
    }

    final String getDescription() {
        return description;
    }
}
