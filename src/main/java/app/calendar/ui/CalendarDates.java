/*
 * Converts between date4j DateTime values and java.util dates in General.timeZone, and builds the
 * list of days shown in a month grid. Dates are handled at day precision: fromDate and toDate keep
 * only year, month and day, and parseDate goes through fromDate. buildMonthGrid returns whole
 * weeks starting on the given weekday, with optional padding to six weeks.
 */
package app.calendar.ui;

import com.lanbenia.calendar.brasil.ui.General;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarDates
{
    public static DateTime parseDate (String date, String format)
    {
        try
        {
            DateFormat df;
            if (format == null)
                df = null;
            else
            {
                // English month and day names, read in General.timeZone and then cut to the date
                // by fromDate.
                df = new SimpleDateFormat(format, Locale.ENGLISH);
                df.setTimeZone(General.timeZone);
            }
            return fromDate(df.parse(date));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            // An unparseable string yields null, not an exception.
            return null;
        }
    }

    /**
     * month is 1 to 12, and firstDayOfWeek uses date4j's weekday numbers, 1 for Sunday to 7 for
     * Saturday. For March 2015 with Monday first (2), March 1 is a Sunday (1), so its weekday
     * becomes 8; the loop adds February 23 to 28, then all 31 days of March, then April 1 to 5 up
     * to the Sunday, 42 items in all.
     */
    public static ArrayList buildMonthGrid (int month, int year, int firstDayOfWeek, boolean includePadding)
    {
        ArrayList items = new ArrayList();
        DateTime firstDay = new DateTime(year, month, 1, 0, 0, 0, 0);
        DateTime lastDay = firstDay.plusDays(firstDay.getNumDaysInMonth() - 1);
        int firstDayWeekday = firstDay.getWeekDay();
        if (firstDayWeekday < firstDayOfWeek)
          firstDayWeekday += 7;

        // trailing days of the previous month
        for (int i = firstDayWeekday; i > 0; i--)
        {
            DateTime date = firstDay.plusDays(-1 * (i - firstDayOfWeek));
            // Stops once the step reaches the first itself, so only earlier days are added.
            if (!(date.compareTo(firstDay) < 0))
              break;

            items.add(date);
        }
        
        // lastDay.getDay() equals the number of days in the month.
        for (int i = 0; i < lastDay.getDay(); i++)
        {
            DateTime date = firstDay.plusDays(i);
            items.add(date);
        }
        
        int lastWeekday = firstDayOfWeek - 1;
        // The week ends on the day before firstDayOfWeek, wrapping Sunday-first (1) to Saturday
        // (7).
        if (lastWeekday == 0)
          lastWeekday = 7;

        // leading days of the next month up to the end of the week
        if (lastDay.getWeekDay() != lastWeekday)
        {
            int lastDayWeekday;

            for (int i = 1; ; i++)
            {
                DateTime date = lastDay.plusDays(i);
                items.add(date);
                lastDayWeekday = date.getWeekDay();
                if (lastDayWeekday == lastWeekday)
                    break;
            }
        }
        
        if (includePadding)
        {
            final int MAX_DAYS = 6 * 7;
            final int rightAmount = items.size();
            // Counts missing whole weeks up to six; 35 items give one more week of seven days
            // after the last item.
            final int diff = MAX_DAYS / 7 - rightAmount / 7;
            DateTime last = (DateTime)items.get(rightAmount - 1);

            for (int i = 1; i <= diff * 7; i++)
                items.add(last.plusDays(i));
        }

        return items;
    }

    public static Date toDate(DateTime date)
    {
        int year   = date.getYear();
        int month  = date.getMonth();
        int day    = date.getDay();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTimeZone(General.timeZone);
        // Calendar months are 0-based; clear() leaves the time at midnight in General.timeZone.
        c.set(year, month - 1, day);
        return c.getTime();
    }

    public static DateTime fromDate(Date date)
    {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTimeZone(General.timeZone);
        c.setTime(date);
        int year  = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day   = c.get(Calendar.DATE);
        // Back to date4j's 1-based month, with time fields zero.
        return new DateTime(year, month + 1, day, 0, 0, 0, 0);
    }

    public static ArrayList formatDates (ArrayList date)
    {
        ArrayList dates = new ArrayList();
        for (Object d : date)
            dates.add(((DateTime)d).format("YYYY-MM-DD"));
        return dates;
    }
}
