package app.calendar.ui;

/**
 * One row of the event lists: a stored entry (key yyyyMMdd_nnnnn, fields icon|text|colour|reference|type|status)
 * or an event of the holiday table (key yyyyMMdd, type "S"). Every text member is "" until set, never null.
 */
public final class CalendarEvent {
    private String key = "";
    private String title = "";
    private String iconPath = "";
    private String alternateName = "";
    private String color = "";
    private String referenceId = "";
    private String type = "";
    private String status = "";
    private String categoryCode = "";
    private String categoryBackColor = "";

    public CalendarEvent() {
    }

    public CalendarEvent(String key, String title) {
        this.key = key;
        this.title = title;
    }

    // The entry key, whose first eight characters are the date yyyyMMdd.
    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    // The text shown for the event.
    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    // Path of the icon under assets/, or "" for none.
    public final String getIconPath() {
        return iconPath;
    }

    public final void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    // When not empty, shown in place of the title.
    public final String getAlternateName() {
        return alternateName;
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    // Shared by every occurrence of one saved series.
    public final String getReferenceId() {
        return referenceId;
    }

    public final void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    // "S" for the holiday table, else a code of Entry_Type_Value.
    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    // A code of Entry_Status_Value.
    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public final void setCategoryBackColor(String categoryBackColor) {
        this.categoryBackColor = categoryBackColor;
    }
}
