package com.lanbenia.calendar.brasil.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens (MainCategory, CalendarActivity). An AppCompat activity, so the
 * theme's night mode, AppCompat dialogs and the support fragment manager (colour picker) work.
 */
public class MasterActivity extends AppCompatActivity {
}
