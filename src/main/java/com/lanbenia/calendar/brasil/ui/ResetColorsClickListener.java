/*
 * Carries out the reset once the user confirms. Every colour string kept on the MainCategory is
 * replaced by its default from resources, and the day-of-week colours by a resource array. Each
 * value is then parsed with General.parseColorString and painted onto the views captured by the
 * parent listener. Button styles, the past-date checkbox and a redraw of the nine buttons follow,
 * and the dialog is dismissed last. The pickers opened by AddEventColorClickListener,
 * DrawerHandleColorClickListener and ModeClickListener read their starting colour from these same
 * category fields.
 */
package com.lanbenia.calendar.brasil.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ResetColorsClickListener implements View.OnClickListener {
    /**
     * Source of the category and of every view to repaint; ResetColorDialogClickListener creates
     * this listener and passes itself as parent.
     */
    final ResetColorDialogClickListener parent;
    final Dialog dialog;

    ResetColorsClickListener(ResetColorDialogClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // One try covers the whole reset. An exception anywhere leaves the fields and views
        // changed so far as they are, skips the rest, and keeps the dialog open because dismiss is
        // the last step.
        try {
            // Each local mirrors one parent field, but several take different names: statusIcon
            // becomes ivStatusBarColor, for example. Match views by the parent field they come
            // from.
            MainCategory category = parent.category;
            RelativeLayout headerLayout = parent.headerLayout;
            LinearLayout titleLayout = parent.titleLayout;
            TextView tvHeaderTitle = parent.headerTitle;
            TextView tvHeaderSubtitle = parent.headerSubtitle;
            RelativeLayout mainPanel = parent.mainPanel;
            RelativeLayout calendarPanel = parent.calendarPanel;
            TextView tvDowTitle = parent.dowTitle;
            TextView tvDowLabel = parent.dowLabel;
            LinearLayout weekdayRow = parent.weekdayRow;
            LinearLayout bottomBar = parent.bottomBar;
            ImageView ivStatusBarColor = parent.statusIcon;
            ImageView ivDrawerHandleColor = parent.drawerIcon;
            ImageView ivDrawerHandleTextColor = parent.handleIcon;
            ImageView ivCalLineColor = parent.dividerIcon;
            MoonDayView iconMoon = parent.moonView;
            ImageView ivSearchTextColor = parent.searchIcon;
            ImageView ivShareTextColor = parent.shareIcon;
            ImageView ivDrawerTextColor = parent.drawerHandleIcon;
            ExpButton btnCal = parent.calButton;
            ExpButton btnMenu = parent.menuButton;
            ExpButton btnCalAddEventBackColor = parent.addEventButton;
            ExpButton btnSetting = parent.settingButton;
            ExpButton btnFilter = parent.filterButton;
            ExpButton btnTheme = parent.themeButton;
            ExpButton btnShare = parent.shareButton;
            ExpButton btnRate = parent.rateButton;
            ExpButton btnYoutube = parent.youtubeButton;
            CheckBox checkBox = parent.notifyCheck;

            // The defaults are stored on the category before any view is touched, because every
            // paint step below reads the colour back from the category field, not from the
            // resource.
            appearance:
            {
                // Colours are kept as strings taken from string resources; parsing happens only in
                // the paint steps below.
                category.statusBarColor = category.getResources().getString(R.string.default_main_page_statusbar_backcolor);
                category.mainBackgroundColor = category.getResources().getString(R.string.default_main_page_backcolor);
                category.headerTextColor = category.getResources().getString(R.string.default_main_page_swipe_header_textcolor);
                category.contentTextColor = category.getResources().getString(R.string.default_main_page_swipe_content_textcolor);
                category.mainLineColor = category.getResources().getString(R.string.default_main_page_linecolor);
                category.calStatusBarColor = category.getResources().getString(R.string.default_calendar_statusbar_backcolor);
                category.monthYearBackColor = category.getResources().getString(R.string.default_calendar_month_year_title_backcolor);
                category.monthYearTextColor = category.getResources().getString(R.string.default_calendar_month_year_title_textcolor);
                category.todayTextColor = category.getResources().getString(R.string.default_calendar_today_textcolor);
                category.calLineColor = category.getResources().getString(R.string.default_calendar_linecolor);
                category.otherMonthBackColor = category.getResources().getString(R.string.default_calendar_cell_other_month_backcolor);
                category.pastDateBackColor = category.getResources().getString(R.string.default_calendar_cell_past_date_backcolor);
                category.todayBackColor = category.getResources().getString(R.string.default_calendar_cell_today_backcolor);
                // The moon fill and border both take the category's defaultMoonFillColor field
                // rather than a resource string, so they end up equal.
                category.moonFillColor = category.defaultMoonFillColor;
                category.moonBorderColor = category.defaultMoonFillColor;
                category.dowTitleBackColor = category.getResources().getString(R.string.default_calendar_dow_title_backcolor);
                category.dowTitleTextColor = category.getResources().getString(R.string.default_calendar_dow_title_textcolor);
                category.calButtonColor = category.getResources().getString(R.string.default_main_page_cal_button_backcolor);
                category.menuButtonColor = category.getResources().getString(R.string.default_main_page_menu_button_backcolor);
                category.searchIconColor = category.getResources().getString(R.string.default_calendar_search_button_textcolor);
                category.shareIconColor = category.getResources().getString(R.string.default_calendar_share_button_textcolor);
                category.drawerIconColor = category.getResources().getString(R.string.default_calendar_drawer_handle_textcolor);
                category.addEventButtonColor = category.getResources().getString(R.string.default_calendar_add_event_button_backcolor);
                category.filterButtonColor = category.getResources().getString(R.string.default_main_page_filter_button_backcolor);
                category.settingButtonColor = category.getResources().getString(R.string.default_main_page_setting_button_backcolor);
                category.themeButtonColor = category.getResources().getString(R.string.default_main_page_theme_button_backcolor);
                category.shareButtonColor = category.getResources().getString(R.string.default_main_page_share_button_backcolor);
                category.rateButtonColor = category.getResources().getString(R.string.default_main_page_rate_button_backcolor);
                category.youtubeButtonColor = category.getResources().getString(R.string.default_main_page_youtube_button_backcolor);

                // Reused for each swatch so the parsed value can be checked before it is applied.
                int color;

                // Plain backgrounds and text colours take the parsed value as it is, including a
                // result of 0, unlike the swatches further down.
                headerLayout.setBackgroundColor(General.parseColorString(category.statusBarColor));
                titleLayout.setBackgroundColor(General.parseColorString(category.mainBackgroundColor));
                tvHeaderTitle.setTextColor(General.parseColorString(category.headerTextColor));
                tvHeaderSubtitle.setTextColor(General.parseColorString(category.contentTextColor));
                mainPanel.setBackgroundColor(General.parseColorString(category.calStatusBarColor));
                calendarPanel.setBackgroundColor(General.parseColorString(category.monthYearBackColor));
                tvDowTitle.setTextColor(General.parseColorString(category.monthYearTextColor));
                tvDowLabel.setTextColor(General.parseColorString(category.todayTextColor));
                // The today icon is tinted with the same todayTextColor as tvDowLabel.
                category.todayIcon.setColorFilter(General.parseColorString(category.todayTextColor));
                weekdayRow.setBackgroundColor(General.parseColorString(category.dowTitleBackColor));
                bottomBar.setBackgroundColor(General.parseColorString(category.otherMonthBackColor));

                // Each round swatch is repainted only when its colour parses to something other
                // than 0; a 0 leaves that swatch as it was. For example, if pastDateBackColor
                // gives 0, ivStatusBarColor keeps its old background.
                color = General.parseColorString(category.pastDateBackColor);
                if (color!=0)
                {
                    General.applyRoundBackground(ivStatusBarColor, color);
                }
                color = General.parseColorString(category.todayBackColor);
                if (color!=0)
                {
                    General.applyRoundBackground(ivDrawerHandleColor, color);
                }
                color = General.parseColorString(category.calLineColor);
                if (color!=0)
                {
                    General.applyRoundBackground(ivDrawerHandleTextColor, color);
                }
                // mainLineColor feeds both its swatch and the category's line view, under the same
                // non-zero check.
                color = General.parseColorString(category.mainLineColor);
                if (color!=0)
                {
                    General.applyRoundBackground(ivCalLineColor, color);
                    category.mainLineView.setBackgroundColor(color);
                }

                // Falls back to defaultMoonFillColor when the fill parses to 0. moonFillColor was
                // just set from that field, so both parses read the same string here.
                color = General.parseColorString(category.moonFillColor);
                if (color==0)
                {
                    color = General.parseColorString(category.defaultMoonFillColor);
                }
                // A failure in the moon view is printed and the reset carries on, unlike failures
                // elsewhere in this method, which end it.
                try
                {
                    iconMoon.setFillColor(color);
                    iconMoon.setBorderColor(color);
                    // Redraws the moon with a fixed phase argument, white as the second colour,
                    // and the category's hemisphere setting.
                    iconMoon.setPhase(3.2221, Color.WHITE, category.moonHemisphere);
                }
                catch(Exception err){err.printStackTrace();}

                // All seven day titles share the single dowTitleTextColor.
                category.dowTitleView1.setTextColor(General.parseColorString(category.dowTitleTextColor));
                category.dowTitleView2.setTextColor(General.parseColorString(category.dowTitleTextColor));
                category.dowTitleView3.setTextColor(General.parseColorString(category.dowTitleTextColor));
                category.dowTitleView4.setTextColor(General.parseColorString(category.dowTitleTextColor));
                category.dowTitleView5.setTextColor(General.parseColorString(category.dowTitleTextColor));
                category.dowTitleView6.setTextColor(General.parseColorString(category.dowTitleTextColor));
                category.dowTitleView7.setTextColor(General.parseColorString(category.dowTitleTextColor));

                // dowColors is replaced, not edited. The seven reads below need indexes 0 to 6, so
                // an array with fewer than seven entries throws and ends the reset before the
                // dialog closes. ModeClickListener later reads this array with a 1-based tag.
                category.dowColors = category.getResources().getStringArray(R.array.default_calendar_cell_backcolor);

                // dowViewN takes dowColors[N-1], so dowView4 gets dowColors[3].
                category.applyDowColor(category.dowView1, General.parseColorString(category.dowColors[0]));
                category.applyDowColor(category.dowView2, General.parseColorString(category.dowColors[1]));
                category.applyDowColor(category.dowView3, General.parseColorString(category.dowColors[2]));
                category.applyDowColor(category.dowView4, General.parseColorString(category.dowColors[3]));
                category.applyDowColor(category.dowView5, General.parseColorString(category.dowColors[4]));
                category.applyDowColor(category.dowView6, General.parseColorString(category.dowColors[5]));
                category.applyDowColor(category.dowView7, General.parseColorString(category.dowColors[6]));

                // Each cell's text colour is computed by General.contrastTextColor from that
                // cell's own background colour, so changing an entry in the array changes both.
                category.dowView1.setTextColor(General.contrastTextColor(General.parseColorString(category.dowColors[0])));
                category.dowView2.setTextColor(General.contrastTextColor(General.parseColorString(category.dowColors[1])));
                category.dowView3.setTextColor(General.contrastTextColor(General.parseColorString(category.dowColors[2])));
                category.dowView4.setTextColor(General.contrastTextColor(General.parseColorString(category.dowColors[3])));
                category.dowView5.setTextColor(General.contrastTextColor(General.parseColorString(category.dowColors[4])));
                category.dowView6.setTextColor(General.contrastTextColor(General.parseColorString(category.dowColors[5])));
                category.dowView7.setTextColor(General.contrastTextColor(General.parseColorString(category.dowColors[6])));

                // The search, share and drawer icons are tinted through setColorFilter rather than
                // given a background.
                ivSearchTextColor.setColorFilter(General.parseColorString(category.searchIconColor));
                ivShareTextColor.setColorFilter(General.parseColorString(category.shareIconColor));
                ivDrawerTextColor.setColorFilter(General.parseColorString(category.drawerIconColor));

                // The calendar-line swatch, the day cells, the main-line swatch and the line view
                // are painted again here, this time without the non-zero check, so a colour that
                // parses to 0 is applied anyway.
                General.applyRoundBackground(ivDrawerHandleTextColor, General.parseColorString(category.calLineColor));
                category.applyDowColor(category.dowView1, General.parseColorString(category.dowColors[0]));
                category.applyDowColor(category.dowView2, General.parseColorString(category.dowColors[1]));
                category.applyDowColor(category.dowView3, General.parseColorString(category.dowColors[2]));
                category.applyDowColor(category.dowView4, General.parseColorString(category.dowColors[3]));
                category.applyDowColor(category.dowView5, General.parseColorString(category.dowColors[4]));
                category.applyDowColor(category.dowView6, General.parseColorString(category.dowColors[5]));
                category.applyDowColor(category.dowView7, General.parseColorString(category.dowColors[6]));
                General.applyRoundBackground(ivCalLineColor, General.parseColorString(category.mainLineColor));
                category.mainLineView.setBackgroundColor(General.parseColorString(category.mainLineColor));

                // Each button gets a drawable resource id and its stored colour string. The last
                // argument is 11 for the first three buttons and 0 for the other six.
                category.applyButtonStyle(btnCal, 2131230862, category.calButtonColor, 11);
                category.applyButtonStyle(btnMenu, 2131230957, category.menuButtonColor, 11);
                category.applyButtonStyle(btnCalAddEventBackColor, 2131231022, category.addEventButtonColor, 11);
                category.applyButtonStyle(btnSetting, 2131231030, category.settingButtonColor, 0);
                category.applyButtonStyle(btnFilter, 2131230911, category.filterButtonColor, 0);
                category.applyButtonStyle(btnTheme, 2131231052, category.themeButtonColor, 0);
                category.applyButtonStyle(btnShare, 2131231033, category.shareButtonColor, 0);
                category.applyButtonStyle(btnRate, 2131230932, category.rateButtonColor, 0);
                category.applyButtonStyle(btnYoutube, 2131231064, category.youtubeButtonColor, 0);

                // The checkbox goes back to General.defaultGrayedPastDate.
                checkBox.setChecked(General.defaultGrayedPastDate);

                // All nine buttons are invalidated so they redraw with their new style.
                btnCal.invalidate();
                btnMenu.invalidate();
                btnCalAddEventBackColor.invalidate();
                btnSetting.invalidate();
                btnFilter.invalidate();
                btnTheme.invalidate();
                btnShare.invalidate();
                btnRate.invalidate();
                btnYoutube.invalidate();

                // Reached only if every step above succeeded.
                dialog.dismiss();
            }
        }
        catch(Exception err){}
    }
}
