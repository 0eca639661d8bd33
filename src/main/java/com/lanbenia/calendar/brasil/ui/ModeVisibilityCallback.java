/*
 * Shows the inputs that fit the spinner's selected mode: mode 0 shows only singleView, mode 1
 * shows firstView with secondInput, and any other mode hides all three. Visibility values 0 and 8
 * are the platform's VISIBLE and GONE, so hidden views take no layout space.
 */
package com.lanbenia.calendar.brasil.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class ModeVisibilityCallback implements MaterialSpinner.OnItemSelectedListener<Object> {
  final TextView singleView;
  final TextView firstView;
  final EditText secondInput;

  ModeVisibilityCallback(TextView singleView, TextView firstView,
                                             EditText secondInput) {
    this.singleView = singleView;
    this.firstView = firstView;
    this.secondInput = secondInput;
  }

  @Override
  public final void onItemSelected(MaterialSpinner parent, int selectedMode, long id, Object item) {
    if (selectedMode == 0) {
      singleView.setVisibility(0);
      firstView.setVisibility(8);
      secondInput.setVisibility(8);
    } else if (selectedMode == 1) {
      singleView.setVisibility(8);
      firstView.setVisibility(0);
      secondInput.setVisibility(0);
    } else {
      singleView.setVisibility(8);
      firstView.setVisibility(8);
      secondInput.setVisibility(8);
    }
  }
}
