/*
 * Holds an item's title and description; the public constructor fills both, while the no-argument
 * constructor and package-private setters let the parser build an item one attribute at a time.
 */
package com.lanbenia.calendar.brasil.ui;

public final class XmlItem {
    private String title;
    private String description;

    XmlItem() {}

    public XmlItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }

    final void setDescription(String s) {
        description = s;
    }

    final void setTitle(String s) {
        title = s;
    }
}
