/*
 * Resets the add-event form for one date back to its defaults. It clears the activity's edit
 * fields, sets both range ends to the date and shows them, and resets the spinners and text
 * inputs. It also restores the default icon and color preview. Last, it puts the form panels and
 * action buttons back into their starting visibility.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class ResetFormClickListener implements View.OnClickListener {
    final EventDialogCallbacks owner;
    final Date date;
    final TextView startView;
    final TextView endView;
    final MaterialSpinner countSpinner;
    final EditText countInput;
    final EditText noteInput;
    final ImageView iconView;
    final ImageView hideView;
    final MaterialSpinner typeSpinner;
    final CheckBox checkBox;
    final RelativeLayout panelTop;
    final LinearLayout panelSecond;
    final LinearLayout panelThird;
    final RelativeLayout panelFourth;
    final RelativeLayout panelFifth;
    final RelativeLayout panelSixth;
    final RelativeLayout panelSeventh;
    final RelativeLayout panelEighth;

    ResetFormClickListener(EventDialogCallbacks owner, Date date, TextView startView, TextView endView, MaterialSpinner countSpinner, EditText countInput, EditText noteInput, ImageView iconView, ImageView hideView, MaterialSpinner typeSpinner, CheckBox checkBox, RelativeLayout panelTop, LinearLayout panelSecond, LinearLayout panelThird, RelativeLayout panelFourth, RelativeLayout panelFifth, RelativeLayout panelSixth, RelativeLayout panelSeventh, RelativeLayout panelEighth) {
        this.owner = owner;
        this.date = date;
        this.startView = startView;
        this.endView = endView;
        this.countSpinner = countSpinner;
        this.countInput = countInput;
        this.noteInput = noteInput;
        this.iconView = iconView;
        this.hideView = hideView;
        this.typeSpinner = typeSpinner;
        this.checkBox = checkBox;
        this.panelTop = panelTop;
        this.panelSecond = panelSecond;
        this.panelThird = panelThird;
        this.panelFourth = panelFourth;
        this.panelFifth = panelFifth;
        this.panelSixth = panelSixth;
        this.panelSeventh = panelSeventh;
        this.panelEighth = panelEighth;
    }

    @Override
    public final void onClick(View view) {
        EventDialogCallbacks screen = owner;
        // Clearing these shared activity fields drops the name, description, color and range
        // choice that the previous edit left behind.
        screen.activity.editDescription = "";
        screen.activity.editName = "";
        screen.activity.editColor = "";
        screen.activity.selectedRange = 0;

        Calendar calendar = Calendar.getInstance(General.timeZone);
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        Date resetDate = date;
        // Min and max both become the given date, so the form starts as a single-day range.
        screen.activity.minDate = resetDate;
        screen.activity.maxDate = resetDate;

        CalendarActivity activity = screen.activity;
        // Dates show in MEDIUM style for the device locale, but they are formatted in the app time
        // zone rather than the device's.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        dateFormat.setTimeZone(General.timeZone);
        String minDateDisplay = General.formatDate(screen.activity.minDate, dateFormat);
        startView.setText(minDateDisplay);
        String maxDateDisplay = General.formatDate(screen.activity.maxDate, dateFormat);
        endView.setText(maxDateDisplay);

        countSpinner.setSelectedIndex(0);
        // The count text restarts at 1 and the note is emptied.
        countInput.setText("1");
        noteInput.setText("");

        // The default event icon is restored and hideView is removed from the layout.
        iconView.setImageResource(R.drawable.lanbenia_date_icon);
        iconView.invalidate();
        hideView.setVisibility(View.GONE);

        activity.ivPreview.setImageResource(R.drawable.color_calendar_icon);
        // setBackground exists only from API 16, so older devices get the same border drawable
        // through setBackgroundDrawable.
        if (activity.sdkVersion < 16) {
            activity.ivPreview.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.date_clear_group_border));
        } else {
            activity.ivPreview.setBackground(activity.getResources().getDrawable(R.drawable.date_clear_group_border));
        }
        activity.ivPreview.invalidate();
        // With no color chosen, the color-clear control is hidden.
        activity.ivColorClear.setVisibility(View.GONE);

        typeSpinner.setSelectedIndex(0);
        countSpinner.setSelectedIndex(0);
        // The box is set checked before it is hidden below, so its hidden state still reads as
        // checked.
        checkBox.setChecked(true);
        // Top, second and sixth panels are shown. Third and fourth are GONE and take no space.
        // Fifth, seventh and eighth are INVISIBLE and keep their space.
        panelTop.setVisibility(View.VISIBLE);
        panelSecond.setVisibility(View.VISIBLE);
        panelThird.setVisibility(View.GONE);
        panelFourth.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        panelFifth.setVisibility(View.INVISIBLE);
        panelSixth.setVisibility(View.VISIBLE);
        panelSeventh.setVisibility(View.INVISIBLE);
        panelEighth.setVisibility(View.INVISIBLE);

        // The first, share and export buttons are hidden and take no layout space.
        activity.btnFirst.setVisibility(View.GONE);
        activity.btnShare.setVisibility(View.GONE);
        activity.btnExport.setVisibility(View.GONE);
    }
}
