/*
 * A custom view that inflates its own layout, reads its styled attributes into a CirclePagerConfig
 * together with the inflated pager, dot row and arrow views, and builds a CirclePagerAdapter from
 * that config. The adapter is attached to the pager at construction, and items from an XML
 * resource are loaded last, once the adapter exists.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.calendar.ui.AppLog;

/**
 * A carousel of title/description items: a pager of pages, one dot per page and left/right
 * arrows. The items come from adapter.setItems or from the swipe_itemsXmlResource attribute.
 */
public class SwipeSelector extends FrameLayout {
    final CirclePagerAdapter adapter;

    public SwipeSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated into this view first, so the findViewById calls below can find the pager, dots
        // and arrows.
        View.inflate(context, R.layout.swipe_selector, this);

        // Each getter index below is a position in AppLog.swipeAttrs, so that array's order must
        // stay in step with them.
        TypedArray a = context.obtainStyledAttributes(attrs, AppLog.swipeAttrs, defStyleAttr, 0);
        CirclePagerConfig config = new CirclePagerConfig();
        config.setViewPager((ViewPager) findViewById(R.id.swipePager));
        config.setContainer((LinearLayout) findViewById(R.id.swipeDots));
        config.setFontPath(a.getString(0));
        config.setDescriptionGravity(a.getInt(1, -1));
        config.setDescriptionAppearance(a.getResourceId(2, -1));
        config.setActiveColor(a.getColor(3, ContextCompat.getColor(context, R.color.swipe_indicator_active)));
        config.setInactiveColor(a.getColor(4, ContextCompat.getColor(context, R.color.swipe_indicator_inactive)));
        config.setLeftMargin(a.getDimensionPixelSize(5, (int) DensityUtil.dpToPx(context, 6)));
        config.setDotSize(a.getDimensionPixelSize(6, (int) DensityUtil.dpToPx(context, 8)));
        // Read before recycle; 0 means no items resource was set.
        int itemsXml = a.getResourceId(7, 0);
        config.setLeftArrow((ImageView) findViewById(R.id.swipeLeft));
        config.setLeftArrowRes(a.getResourceId(8, R.drawable.swipe_arrow_left));
        config.setRightArrow((ImageView) findViewById(R.id.swipeRight));
        config.setRightArrowRes(a.getResourceId(9, R.drawable.swipe_arrow_right));
        config.setTitleAppearance(a.getResourceId(10, -1));
        // After this no value may be read from a.
        a.recycle();

        adapter = new CirclePagerAdapter(config);
        config.viewPager.setAdapter(adapter);
        if (itemsXml != 0) {
            adapter.setItems(new XmlItemParser(context, itemsXml).readItems());
        }
    }
}
