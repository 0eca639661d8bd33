/*
 * Reconfigures a repeat form when the spinner selection changes. Position 0 labels the date as a
 * single date and hides the two repeat rows and the checkbox. Every other position labels it as a
 * start date, shows both rows and the value view, hides the extra view and the edit text, and sets
 * the unit label. Positions 2, 3 and 4 choose weeks, months and years, with the checkbox shown for
 * months and years. Visibility 0 is VISIBLE and 8 is GONE.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class RepeatModeCallback implements MaterialSpinner.OnItemSelectedListener<Object> {
  final TextView label;
  final LinearLayout mainRow;
  final LinearLayout rowTwo;
  final RelativeLayout rowThree;
  final CheckBox checkBox;
  final TextView valueView;
  final TextView extraView;
  final EditText editText;
  final TextView unitLabel;

  RepeatModeCallback(TextView label1, LinearLayout layout, LinearLayout layout1,
                                             RelativeLayout relativelayout, CheckBox checkbox, TextView repeat_date,
                                             TextView repeat_date_text, EditText edittext, TextView textview) {
    super();
    label = label1;
    mainRow = layout;
    rowTwo = layout1;
    rowThree = relativelayout;
    checkBox = checkbox;
    valueView = repeat_date;
    extraView = repeat_date_text;
    editText = edittext;
    unitLabel = textview;
  }

  @Override
  public final void onItemSelected(MaterialSpinner parent, int i, long id, Object item) {
    if (i == 0) {
      label.setText(R.string.on_date);
      mainRow.setVisibility(0);
      rowTwo.setVisibility(8);
      rowThree.setVisibility(8);
      checkBox.setVisibility(8);
      // Returns early so the unit label and value views keep whatever state they had.
      return;
    }
    label.setText(R.string.start_from);
    mainRow.setVisibility(0);
    rowTwo.setVisibility(0);
    rowThree.setVisibility(0);
    valueView.setVisibility(0);

    extraView.setVisibility(8);
    editText.setVisibility(8);
    switch (i) {
      case 2:
        checkBox.setVisibility(8);
        unitLabel.setText(R.string.weeks);
        return;
      case 3:
        checkBox.setVisibility(0);
        unitLabel.setText(R.string.months);
        return;
      case 4:
        checkBox.setVisibility(0);
        unitLabel.setText(R.string.years);
        return;
    }

    // Reached for position 1 and any position other than 0, 2, 3 or 4, which all fall back to days
    // with the checkbox hidden.
    checkBox.setVisibility(8);
    unitLabel.setText(R.string.days);

  }
}
