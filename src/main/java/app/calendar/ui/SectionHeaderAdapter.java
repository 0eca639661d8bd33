/*
 * Shows each string of the given list as a header cell in the weeksdays layout, colored from
 * General's title colors on every bind. Every cell is disabled, so none can be clicked or
 * selected.
 */
package app.calendar.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanbenia.calendar.brasil.ui.General;
import com.lanbenia.calendar.brasil.ui.R;

import java.util.ArrayList;

public final class SectionHeaderAdapter extends ArrayAdapter {
    protected Context context;

    public SectionHeaderAdapter(FragmentActivity cal, ArrayList weeks) {
        super(cal, R.layout.weeksdays, weeks);
        context = cal;
    }

    public final boolean areAllItemsEnabled() {
        return false;
    }

    public final boolean isEnabled(int position) {
        return false;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.weeksdays, parent, false);
        }

        // Padding is read before the background is replaced and set back afterwards, so the cell
        // keeps its layout padding whatever the color change does to it.
        int paddingTop = convertView.getPaddingTop();
        int paddingLeft = convertView.getPaddingLeft();
        int paddingBottom = convertView.getPaddingBottom();
        int paddingRight = convertView.getPaddingRight();

        TextView textView = (TextView) convertView.findViewById(R.id.day_name);
        textView.setTextColor(General.parseColorString(General.dowTitleTextColor));
        convertView.setBackgroundColor(General.parseColorString(General.dowTitleColor));
        // Items must be Strings; any other type throws ClassCastException here.
        textView.setText((String) getItem(position));

        convertView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return convertView;
    }
}
