/*
 * Fragment that shows a GridView backed by a CalendarGridAdapter; the adapter and click listeners
 * are stored through setters and applied only when the view is created.
 */
package app.calendar.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lanbenia.calendar.brasil.ui.CalendarGridAdapter;
import com.lanbenia.calendar.brasil.ui.General;
import com.lanbenia.calendar.brasil.ui.R;

public class GridFragment extends androidx.fragment.app.Fragment {
    private GridView gridView;
    private CalendarGridAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridView = (GridView) inflater.inflate(R.layout.activity_grid, container, false);
        // Without an adapter the grid stays empty and keeps its layout background, since the line
        // color is applied only together with the adapter.
        if (adapter != null) {
            gridView.setBackgroundColor(General.parseColorString(General.calendarLineColor));
            gridView.setAdapter(adapter);
        }

        if(itemClickListener != null)
            gridView.setOnItemClickListener(itemClickListener);

        if(itemLongClickListener != null)
            gridView.setOnItemLongClickListener(itemLongClickListener);

        return gridView;
    }

    /**
     * Call before onCreateView; a later call does not reach a grid that already exists until the
     * view is created again.
     */
    public final void setAdapter(CalendarGridAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setOnItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
