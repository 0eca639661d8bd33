/*
 * Receives the adapter position of the row whose action tab was tapped.
 */
package app.calendar.ui;

public interface SelectionListener
{
    void onSelected(int index);
}
