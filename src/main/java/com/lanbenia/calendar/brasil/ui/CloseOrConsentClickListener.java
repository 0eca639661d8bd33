/*
 * Handles a click by action code: 0 dismisses the activity's popup dialog, with the activity cast
 * to CalendarActivity; any other code starts consent through ConsentHelper, with the activity cast
 * to MainCategory, so the activity must be that subclass for the chosen action.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;

import app.calendar.ui.ConsentHelper;

final class CloseOrConsentClickListener implements View.OnClickListener {
  public final int action;
  final MasterActivity activity;

  @Override public final void onClick(View view) {
    switch (action) {
    case 0:
        ((CalendarActivity)activity).popupDialog.dismiss();
        break;
      default:
        ConsentHelper.initConsent((MainCategory)activity);
    }
  }

    public CloseOrConsentClickListener(MasterActivity activity, int whichOne) {this.action = whichOne; this.activity = activity;}
}
