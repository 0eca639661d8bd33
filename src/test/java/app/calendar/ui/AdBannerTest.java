package app.calendar.ui;

import static org.junit.Assert.assertSame;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.lanbenia.calendar.brasil.ui.CalendarActivity;
import com.lanbenia.calendar.brasil.ui.General;
import com.lanbenia.calendar.brasil.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The calendar screen's banner built in code. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    @Test
    public void aBannerThatRefreshesStaysInItsLayout() {
        // General keeps the preferences of the previous test's application.
        General.prefs = null;
        ActivityController<CalendarActivity> c = Robolectric.buildActivity(CalendarActivity.class).setup();
        CalendarActivity activity = c.get();
        RelativeLayout layout = activity.findViewById(R.id.layout_title);
        AdView adView = new AdView(activity);
        AdBannerListener listener = new AdBannerListener(activity, layout, adView, activity);
        // A loaded banner refreshes itself, so it reports a load again.
        listener.onAdLoaded();
        listener.onAdLoaded();
        assertSame(layout, adView.getParent());
        c.destroy();
    }
}
