/*
 * Holds two strings set in the constructor and read through the two getters; null is accepted for
 * either.
 */
package app.calendar.ui;

public final class StringPair
{
    private String first;
    private String second;

    public StringPair (String first, String second)
    {
        this.first = first;
        this.second = second;
    }

    public final String getFirst ()
    {
        return first;
    }

    public final String getSecond ()
    {
        return second;
    }
}
