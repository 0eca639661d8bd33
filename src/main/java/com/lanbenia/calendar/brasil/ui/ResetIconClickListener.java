/*
 * Clears the chosen color from one of two color previews, picked by mode. Mode 0 treats target as
 * the activity and resets ivDateClear. Any other mode treats target as an EventDialogCallbacks and
 * resets the activity's ivPreview. Both paths restore the default icon and border, hide the
 * matching clear control and empty editColor.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

final class ResetIconClickListener implements View.OnClickListener {
    /**
     * The runtime type must match mode, or the cast in onClick fails.
     */
    final Object target;
    final int mode;

    ResetIconClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            CalendarActivity activity = (CalendarActivity) target;
            activity.ivDateClear.setImageResource(R.drawable.color_calendar_icon);
            // setBackground needs API 16, so below that the same border drawable is set through
            // setBackgroundDrawable.
            if (activity.sdkVersion < 16) {
                activity.ivDateClear.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.date_clear_group_border));
            } else {
                activity.ivDateClear.setBackground(activity.getResources().getDrawable(R.drawable.date_clear_group_border));
            }
            activity.ivDateClear.invalidate();
            activity.ivRangeClear.setVisibility(View.GONE);
            activity.editColor = "";
            return;
        }
        EventDialogCallbacks screen = (EventDialogCallbacks) target;
        screen.activity.ivPreview.setImageResource(R.drawable.color_calendar_icon);
        CalendarActivity activity = screen.activity;
        if (activity.sdkVersion < 16) {
            activity.ivPreview.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.date_clear_group_border));
        } else {
            activity.ivPreview.setBackground(activity.getResources().getDrawable(R.drawable.date_clear_group_border));
        }
        activity.ivPreview.invalidate();
        activity.ivColorClear.setVisibility(View.GONE);
        activity.editColor = "";
    }
}
