/*
 * List adapter of TimeZoneInfo rows narrowed by a case-insensitive search filter; each row shows a
 * title, a subtitle and an offset badge in a random color.
 */
package app.calendar.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbenia.calendar.brasil.ui.General;
import com.lanbenia.calendar.brasil.ui.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimeZoneAdapter extends BaseAdapter {

	private ArrayList items;
	private LayoutInflater inflater;

	public TimeZoneAdapter(Context context, ArrayList arrayOfTimeZones, String filter) {
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		ArrayList list = new ArrayList();
		// A filter of only spaces trims to empty and matches every zone. With no filter the
		// caller's list itself is kept, not copied, so later changes to it show here; a filter
		// builds a new list.
		if (filter != null && filter.length() > 0) {
			filter = filter.toLowerCase().trim();
			Iterator it = arrayOfTimeZones.iterator();
			while (it.hasNext()) {
				TimeZoneInfo verify = (TimeZoneInfo) it.next();
				if (verify.getSearchText().toLowerCase().contains(filter)) {
					list.add(verify);
				}
			}
		} else {
			list = arrayOfTimeZones;
		}
		items = list;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int arg0) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		TimeZoneViewHolder timeZoneViewHolder;
		// A row is inflated only when no view is offered for reuse; its three text views are
		// cached in the tag.
		if (convertView == null) {
			timeZoneViewHolder = new TimeZoneViewHolder();
			convertView = inflater.inflate(R.layout.timezone_row, null);
			timeZoneViewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			timeZoneViewHolder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			timeZoneViewHolder.offsetView = (TextView) convertView.findViewById(R.id.offset_text);
			convertView.setTag(timeZoneViewHolder);
		} else {
			timeZoneViewHolder = (TimeZoneViewHolder) convertView.getTag();
		}

		String title = ((TimeZoneInfo)items.get(position)).getTimeZoneId().trim();
		String holderTitle = ((TimeZoneInfo)items.get(position)).getTitle().trim();
		String holderSubtitle = ((TimeZoneInfo)items.get(position)).getSubtitle().trim();

		// Splits the offset over two lines after "GMT", so "GMT+03:00" shows "GMT" above "+03:00".
		String offsetText = ((TimeZoneInfo)items.get(position)).getOffset().trim().replace("GMT", "GMT\n");

		// A new random color is drawn on every bind, so a badge changes color whenever its row is
		// redrawn; the text color is chosen to contrast with it.
		int color = General.randomColor();
		int textColor = General.contrastTextColor(color);

		// The title view carries the zone id as its tag while showing the readable title.
		timeZoneViewHolder.titleView.setTag(title);
		timeZoneViewHolder.titleView.setText(holderTitle);

		timeZoneViewHolder.subtitleView.setText(holderSubtitle);

		timeZoneViewHolder.offsetView.setText(offsetText);
		timeZoneViewHolder.offsetView.setTextColor(textColor);
		General.applyRoundBackground(timeZoneViewHolder.offsetView, color);

		return convertView;
	}
}
