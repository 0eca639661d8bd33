/*
 * Pager adapter for two fixed tabs, home and calendars, whose pages already exist in the layout.
 */
package app.calendar.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanbenia.calendar.brasil.ui.MainCategory;
import com.lanbenia.calendar.brasil.ui.R;

public final class HomeTabsAdapter extends androidx.viewpager.widget.PagerAdapter {

	private Context context;

	public HomeTabsAdapter(MainCategory mainCategory) {
		context = mainCategory;
	}

	public final int getCount() {
		return 2;
	}

	/**
	 * Nothing is inflated: the page is looked up by id among the container's views, so both pages
	 * must be in the pager's layout. Any position other than 0 or 1 looks up id 0.
	 */
	public final Object instantiateItem(ViewGroup container, int position) {
		int id = 0;
		switch (position) {
			case 0:
				id = R.id.page_home;
				break;
			case 1:
				id = R.id.page_calendars;
				break;
		}
		return container.findViewById(id);
	}

	public final boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == (View) arg1;
	}

	public final CharSequence getPageTitle(int position) {
		String title = null;
		switch (position) {
			case 0:
				title = context.getString(R.string.home);
				break;
			case 1:
				title = context.getString(R.string.calendar);
				break;
		}
		return title;
	}
}
