/*
 * Shows the items list held for MainCategory as filter rows, one per position. Each row is
 * inflated once and reused through a TextViewHolder kept in the view's tag. Every bind fills the
 * check box and swatch from the CategoryItem at that position and rebuilds their click listeners.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;

import app.calendar.ui.CategoryItem;

/**
 * The category filter list: one row per CategoryItem, a check box with its label
 * (toggles the item) and a colour swatch (opens the colour picker for that category).
 */
final class EventListAdapter extends BaseAdapter {
    final MainCategory category;
    /**
     * A raw list whose elements getView casts to CategoryItem.
     */
    final ArrayList items;

    EventListAdapter(MainCategory category, ArrayList items) {
        this.category = category;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(category).inflate(R.layout.category_row, parent, false);
            holder = new TextViewHolder();
            holder.titleView = convertView.findViewById(R.id.cbCategory);
            holder.valueView = convertView.findViewById(R.id.tvCategoryColor);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }

        CategoryItem item = (CategoryItem) items.get(position);
        holder.titleView.setText(item.label);
        ((CheckBox) holder.titleView).setChecked(item.checked);
        holder.valueView.setBackgroundColor(General.parseColorString(item.color));
        // The listeners are rebuilt on every bind, so a recycled row acts on the item it now shows
        // and not on the one it showed before.
        holder.titleView.setOnClickListener(new MonthYearTextColorOrToggleListener(this, 1, item));
        holder.valueView.setOnClickListener(new FillColorClickListener(this, holder, item, position));
        return convertView;
    }
}
