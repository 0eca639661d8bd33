package com.lanbenia.calendar.brasil.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher activity; notifications and widgets open it too. It opens the home screen
 * (MainCategory), handing on the extras of its own intent (e.g. NOTIFY_INTENT_DATA_EVENT_DATE).
 */
public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent mainIntent = new Intent(this, MainCategory.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mainIntent.putExtras(extras);
        }
        startActivity(mainIntent);
        finish();
    }
}
