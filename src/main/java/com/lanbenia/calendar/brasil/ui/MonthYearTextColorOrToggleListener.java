/*
 * Click listener with two roles chosen by type. Type 0 opens the text color picker for a
 * month-year title TextView through its MainCategory. Any other type flips a CategoryItem's
 * checked flag and makes the EventListAdapter redraw. The owner and target are untyped, so their
 * classes must match the type or the casts throw.
 */
package com.lanbenia.calendar.brasil.ui;

import android.view.View;
import android.widget.TextView;

import app.calendar.ui.CategoryItem;

final class MonthYearTextColorOrToggleListener implements View.OnClickListener {
    public final int type;
    final Object ownerObject;
    final Object target;

    @Override
    public final void onClick(View ignored) {
        int viewId;
        // type 0 opens the text color picker, any other type toggles a filter item
        switch(this.type) {
            case 0:
                MainCategory category = (MainCategory)this.ownerObject;
                TextView tv = (TextView)this.target;
                viewId = tv.getId();
                category.spareIndex = viewId;
                category.selectedView = tv;
                category.currentKey = "tvMonthYearTitle";
                category.selectedColor = category.monthYearTextColor;
                MainCategory.showColorPicker(category, category.spareIndex, category.selectedColor, R.string.text_color);
                break;
            default:
                CategoryItem info = (CategoryItem)this.target;
                boolean selected = info.checked;
                // XOR with true inverts the flag, so true becomes false and false becomes true.
                info.checked = selected ^ true;
                EventListAdapter adapter = (EventListAdapter)this.ownerObject;
                adapter.notifyDataSetChanged();
        }

    }

    /**
     * The arguments come in the order owner, type, target, which is not the field order.
     */
    public MonthYearTextColorOrToggleListener(Object ownerObject, int type, Object target) {
        this.type = type;
        this.ownerObject = ownerObject;
        this.target = target;
    }
}
