/*
 * Keeps a ring of four month-grid adapters in step with a ViewPager. A pager position maps to slot
 * position % 4, with its neighbours at (position + 3) % 4 and (position + 1) % 4. updatePages
 * reads both pages and currentDate, so setPages and setCurrentDate must be called before any page
 * is selected. When the position changes, currentDate moves one month in that direction and only
 * the neighbour page that has just come into reach is refilled. The host then shows the month and
 * copies the selected page's items into its dayList.
 */
package com.lanbenia.calendar.brasil.ui;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import hirondelle.date4j.DateTime;
import java.util.ArrayList;
import java.util.Date;
import app.calendar.ui.CalendarDates;

public final class CalendarPageListener implements OnPageChangeListener {
    private DateTime currentDate;
    private ArrayList pages;
    final CalendarFragment host;
    private int lastPosition;

    @Override // OnPageChangeListener
    public final void onPageSelected(int newPosition) {
        // updatePages must run first, because it advances currentDate, which showMonth then
        // displays.
        updatePages(newPosition);
        DateTime cd = this.currentDate;
        CalendarFragment c = this.host;
        c.showMonth(cd);

        // Copy the items of the selected page into the controller's list
        CalendarGridAdapter currentPage = (CalendarGridAdapter) this.pages.get(newPosition % 4);
        // Clearing first keeps the previous month's days from staying in dayList next to the new
        // ones.
        c.dayList.clear();
        c.dayList.addAll(currentPage.items);
    }

    /**
     * pages must hold at least four CalendarGridAdapter items, and newPosition must not be negative,
     * or Java's % gives a negative index. Slots for position 1001: current 1, prev 0, next 2.
     */
    public final void updatePages(int newPosition) {
        // Update today's date
        DateTime today = CalendarDates.fromDate(new Date());
        CalendarFragment c = this.host;
        c.today = today;
        // Today is worked out again on each call rather than cached, so the label follows the
        // device's current date.
        c.todayLabel.setText(String.valueOf(c.today.getDay()));

        // Get pages for prev, current, next
        CalendarGridAdapter currentPage = (CalendarGridAdapter) this.pages.get(newPosition % 4);
        // Adding 3 instead of subtracting 1 keeps the operand non-negative; for position 1000 this
        // gives prev slot 3, current slot 0 and next slot 1.
        CalendarGridAdapter prevPage = (CalendarGridAdapter) this.pages.get((newPosition + 3) % 4);
        CalendarGridAdapter nextPage = (CalendarGridAdapter) this.pages.get((newPosition + 1) % 4);

        // Equal positions mean no move, as when updatePages is called with the position already
        // shown, so all three pages are rebuilt around currentDate and no month shift happens.
        if (newPosition == this.lastPosition) {
            // Same position - just refresh
            currentPage.setMonth(this.currentDate);
            currentPage.notifyDataSetChanged();
            // DayOverflow.LastDay clamps to the end of the month: 31 March minus one month gives
            // the last day of February instead of rolling into March.
            DateTime prevDate = this.currentDate.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
            prevPage.setMonth(prevDate);
            prevPage.notifyDataSetChanged();
            DateTime nextDate = this.currentDate.plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
            nextPage.setMonth(nextDate);
            nextPage.notifyDataSetChanged();
        } else if (newPosition > this.lastPosition) {
            // Moving forward
            DateTime newDate = this.currentDate.plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
            this.currentDate = newDate;
            DateTime nextDate = newDate.plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
            nextPage.setMonth(nextDate);
            nextPage.notifyDataSetChanged();
        } else {
            // Moving backward
            DateTime newDate = this.currentDate.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
            this.currentDate = newDate;
            DateTime prevDate = newDate.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
            prevPage.setMonth(prevDate);
            prevPage.notifyDataSetChanged();
        }

        this.lastPosition = newPosition;
    }

    @Override // OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No-op
    }

    @Override // OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
        // No-op
    }

    public CalendarPageListener(CalendarFragment host) {
        this.host = host;
        // Starting far from zero leaves room to page backwards a long way before newPosition could
        // turn negative.
        this.lastPosition = 1000;
    }

    public final int getLastPosition() {
        return this.lastPosition;
    }

    public final void setPages(ArrayList pages) {
        this.pages = pages;
    }

    /**
     * The month set here is the one updatePages treats as belonging to the current slot.
     */
    public final void setCurrentDate(DateTime currentDate) {
        this.currentDate = currentDate;
        this.host.showMonth(currentDate);
    }
}
