/*
 * Asks for confirmation before resetting every colour setting on the main screen. A click builds a
 * modal dialog from an inflated layout and titles it with reset_to_default. Its Yes button goes to
 * a ResetColorsClickListener that receives this listener and the dialog, and its No button to a
 * ResetColorsCancelListener that only dismisses. The views captured in the constructor are not
 * touched here; they are carried for the Yes handler, which reads them back through its parent
 * reference.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ResetColorDialogClickListener implements View.OnClickListener {
    /**
     * All these references are read only by ResetColorsClickListener through its parent field;
     * onClick here uses just category. A view that the reset must recolour has to be added as a
     * field here, to this constructor, and to ResetColorsClickListener.
     */
    final MainCategory category;
    final RelativeLayout headerLayout;
    final LinearLayout titleLayout;
    final TextView headerTitle;
    final TextView headerSubtitle;
    final RelativeLayout mainPanel;
    final RelativeLayout calendarPanel;
    final TextView dowTitle;
    final TextView dowLabel;
    final LinearLayout weekdayRow;
    final LinearLayout bottomBar;
    final ImageView statusIcon;
    final ImageView drawerIcon;
    final ImageView handleIcon;
    final ImageView dividerIcon;
    final MoonDayView moonView;
    final ImageView searchIcon;
    final ImageView shareIcon;
    final ImageView drawerHandleIcon;
    final ExpButton calButton;
    final ExpButton menuButton;
    final ExpButton addEventButton;
    final ExpButton settingButton;
    final ExpButton filterButton;
    final ExpButton themeButton;
    final ExpButton shareButton;
    final ExpButton rateButton;
    final ExpButton youtubeButton;
    final CheckBox notifyCheck;

    ResetColorDialogClickListener(MainCategory category, RelativeLayout headerLayout, LinearLayout titleLayout, TextView headerTitle, TextView headerSubtitle, RelativeLayout mainPanel, RelativeLayout calendarPanel, TextView dowTitle, TextView dowLabel, LinearLayout weekdayRow, LinearLayout bottomBar, ImageView statusIcon, ImageView drawerIcon, ImageView handleIcon, ImageView dividerIcon, MoonDayView moonView, ImageView searchIcon, ImageView shareIcon, ImageView drawerHandleIcon, ExpButton calButton, ExpButton menuButton, ExpButton addEventButton, ExpButton settingButton, ExpButton filterButton, ExpButton themeButton, ExpButton shareButton, ExpButton rateButton, ExpButton youtubeButton, CheckBox notifyCheck) {
        this.category = category;
        this.headerLayout = headerLayout;
        this.titleLayout = titleLayout;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.mainPanel = mainPanel;
        this.calendarPanel = calendarPanel;
        this.dowTitle = dowTitle;
        this.dowLabel = dowLabel;
        this.weekdayRow = weekdayRow;
        this.bottomBar = bottomBar;
        this.statusIcon = statusIcon;
        this.drawerIcon = drawerIcon;
        this.handleIcon = handleIcon;
        this.dividerIcon = dividerIcon;
        this.moonView = moonView;
        this.searchIcon = searchIcon;
        this.shareIcon = shareIcon;
        this.drawerHandleIcon = drawerHandleIcon;
        this.calButton = calButton;
        this.menuButton = menuButton;
        this.addEventButton = addEventButton;
        this.settingButton = settingButton;
        this.filterButton = filterButton;
        this.themeButton = themeButton;
        this.shareButton = shareButton;
        this.rateButton = rateButton;
        this.youtubeButton = youtubeButton;
        this.notifyCheck = notifyCheck;
    }

    @Override
    public final void onClick(View v) {
        MainCategory category = this.category;
        // Any exception while building the dialog is swallowed, for example a view id missing from
        // the layout, and then no dialog appears.
        try {
            // Inflated with no parent; the window is sized to wrap this content below.
            View dialogView = View.inflate(category, 2131492931, null);
            Dialog dialog = new Dialog(category);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so a back press or a tap outside does not close it; only the Yes and
            // No handlers dismiss it.
            dialog.setCancelable(false);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            // Dims the screen behind the dialog to 0.7 on the 0 to 1 scale of dimAmount.
            dialog.getWindow().getAttributes().dimAmount = 0.7f;
            TextView title = (TextView) dialog.findViewById(R.id.tv_title);
            View btnYes = (Button) dialog.findViewById(R.id.btnYes);
            View btnNo = (Button) dialog.findViewById(R.id.btnNo);
            title.setText(R.string.reset_to_default);
            // The Yes handler gets this listener so it can reach the category and every stored
            // view, plus the dialog it must close.
            ResetColorsClickListener yesReset = new ResetColorsClickListener(this, dialog);
            ((Button) btnYes).setOnClickListener(yesReset);
            ResetColorsCancelListener btnNoClick = new ResetColorsCancelListener(dialog);
            ((Button) btnNo).setOnClickListener(btnNoClick);
            dialog.show();
        } catch (Exception err) {}
    }
}
