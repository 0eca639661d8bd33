package com.lanbenia.calendar.brasil.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

//Used to set configuration options for CirclePagerAdapter
final class CirclePagerConfig {

	//Use color values (eg: Color.GREEN or Color.parseColor("#C91218")) not references (eg: R.color.red) for the following color options.
    //ViewPager object that the adapter is being attached to
    ViewPager viewPager;
    //the container that contains the pos indicators
    ViewGroup container;

    //size of the pos circles
    int dotSize;
    // margin between the carousel circles
    int leftMargin;
    //pos indicator colors
    int activeColor;
    /**
     * Colours are ARGB values, not resource ids.
     */
    int inactiveColor;

    //pos indicator arrow drawables
    ImageView leftArrow;
    /**
     * Both arrows must be non-null, because the adapter constructor sets their images and
     * listeners straight away.
     */
    ImageView rightArrow;

    //pos indicator arrow drawable references
    int leftArrowRes;
    /**
     * Must be valid drawable ids. The adapter reads their intrinsic widths to pad page text.
     */
    int rightArrowRes;

    //if a valid typeface path is provided, it will be used to customize the title and description font.
    String fontPath;
    //custom style references for the title and description
    int titleAppearance;
    /**
     * -1 in either appearance keeps the layout's own style. descriptionGravity accepts 0 (start),
     * 1 (center), 2 (end) or -1 (default). Any other value throws in the adapter constructor.
     */
    int descriptionAppearance;
    //gravity of the description text
    int descriptionGravity;

    /**
     * Must be set before building the adapter, which takes its Context from this ViewPager.
     */
    final void setViewPager(ViewPager viewPager) { this.viewPager = viewPager; }

    final void setContainer(ViewGroup containerView) {  this.container = containerView;  }

    final void setDotSize(int dotSize) { this.dotSize = dotSize; }

    final void setLeftMargin(int leftMargin) { this.leftMargin = leftMargin; }

    final void setActiveColor(int activeColor) { this.activeColor = activeColor; }

    final void setInactiveColor(int inactiveColor) { this.inactiveColor = inactiveColor; }

    final void setLeftArrow(ImageView leftArrow) {this.leftArrow = leftArrow; }

    final void setLeftArrowRes(int leftArrowRes) { this.leftArrowRes = leftArrowRes; }

    final void setRightArrow(ImageView rightArrow) { this.rightArrow = rightArrow; }

    final void setRightArrowRes(int rightArrowRes) { this.rightArrowRes = rightArrowRes; }

    final void setFontPath(String fontPath) { this.fontPath = fontPath; }

    final void setTitleAppearance(int titleAppearance) { this.titleAppearance = titleAppearance; }

    final void setDescriptionAppearance(int descriptionAppearance) { this.descriptionAppearance = descriptionAppearance; }

    final void setDescriptionGravity(int descriptionGravity) { this.descriptionGravity = descriptionGravity; }
}
