package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

//Pager adapter that shows the intro pages with position indicators and arrows
final class CirclePagerAdapter extends androidx.viewpager.widget.PagerAdapter implements View.OnClickListener, ViewPager.OnPageChangeListener {

	//list containing all the pages to be displayed in the intro
    private List items;

	private final ViewPager pager;

	//context used to inflate the page layouts
	private final Context context;

    private final ViewGroup container;
    //params used to set each pos indicator's size and margin
    private final LinearLayout.LayoutParams dotLayoutParams;
    //pos indicator drawable for inactive state
    private final ShapeDrawable inactiveDot;
    //pos indicator drawable for active state
    private final ShapeDrawable activeDot;
    //custom typeface for the title and description
    private Typeface typeface;
    //custom appearance for the title and description
    private final int titleAppearance;
    private final int descriptionAppearance;
    //gravity of the description TextView
    private final int descriptionGravity;

	//value of the currently selected position
	private int currentPosition;

    //pos indicator arrow drawables
    private final ImageView leftArrow;
    private final ImageView rightArrow;

    //value which determines how close from each arrow the text(title, description) will be displayed
    private final int arrowPadding;
    //values used to center the text between the arrows
    private final int leftArrowWidth;
    private final int rightArrowWidth;

	/**
	 * Needs non-null pager, container and arrows, and arrow resources that resolve to drawables.
	 * The left arrow starts hidden because the first page shown is position 0.
	 */
	CirclePagerAdapter(CirclePagerConfig config) {
		super();
		this.context = config.viewPager.getContext();

		this.pager = config.viewPager;
		this.pager.addOnPageChangeListener(this);

		this.container = config.container;

        //create a new set of params that set the size and margins of each pos indicator
        this.dotLayoutParams = new LinearLayout.LayoutParams(config.dotSize, config.dotSize);
		this.dotLayoutParams.leftMargin = config.leftMargin;

        //create the indicator drawables from the configured colors
        ShapeDrawable inactive = new ShapeDrawable(new OvalShape());
        inactive.setIntrinsicWidth(config.dotSize);
        inactive.setIntrinsicHeight(config.dotSize);
        inactive.getPaint().setColor(config.inactiveColor);
        this.inactiveDot = inactive;
        ShapeDrawable active = new ShapeDrawable(new OvalShape());
        active.setIntrinsicWidth(config.dotSize);
        active.setIntrinsicHeight(config.dotSize);
        active.getPaint().setColor(config.activeColor);
        this.activeDot = active;

        //use custom font if a valid font path has been specified
        if (config.fontPath != null && (!config.fontPath.isEmpty() || config.fontPath.length() > 0)) {
			this.typeface = Typeface.createFromAsset(context.getAssets(), config.fontPath);
		}

		//set custom style references
        this.titleAppearance = config.titleAppearance;
        this.descriptionAppearance = config.descriptionAppearance;

        //apply user specified Gravity to the description TextView
        switch (config.descriptionGravity) {
			//place the text to the left
			case 0:
				this.descriptionGravity = Gravity.START;
				break;
			//center the text horizontally
			case 1:
				this.descriptionGravity = Gravity.CENTER_HORIZONTAL;
				break;
			//place the text to the right
			case 2:
				this.descriptionGravity = Gravity.END;
				break;
			//keep the default gravity
			case -1:
				this.descriptionGravity = -1;
				break;
			default:
				// Fails at construction rather than when the first page is laid out.
				throw new IllegalArgumentException("Invalid value specified for swipe_descriptionGravity. Use \"left\", \"center\", \"right\" or leave blank for default.");
		}

        //arrows references for display
		this.leftArrow = config.leftArrow;
		this.leftArrow.setImageResource(config.leftArrowRes);

		this.rightArrow = config.rightArrow;
		this.rightArrow.setImageResource(config.rightArrowRes);

        //arrow padding value
        this.arrowPadding = (int) DensityUtil.dpToPx(context, 16);
        //center the space between arrows
        this.leftArrowWidth = ContextCompat.getDrawable(context , config.leftArrowRes)
            .getIntrinsicWidth() + this.arrowPadding;
        this.rightArrowWidth = ContextCompat.getDrawable(context, config.rightArrowRes)
            .getIntrinsicWidth() + this.arrowPadding;

		//setup arrow listeners
		this.leftArrow.setOnClickListener(this);
		this.rightArrow.setOnClickListener(this);

        //hide the left arrow
		this.leftArrow.setTag("TAG_HIDDEN");
        this.leftArrow.setClickable(false);
        this.leftArrow.setAlpha(0.0f);
	}

	//update the adapter position(container, active and inactive indicators)
	private void updateIndicators(int position) {
		//destroy all views from the container
		this.container.removeAllViews();

		//create and add the pos indicators again
		for (int i = 0; i < getCount(); i++) {
			//inflateLayout an imageView from our pos_intro layout
			ImageView posDot = (ImageView) View.inflate(this.context, R.layout.pos_intro, null);
			//set the color depending on wether the pos indicator is selected or not
            if( i == position ) {
                posDot.setImageDrawable(activeDot);
            } else {
                posDot.setImageDrawable(inactiveDot);
            }
            //set layout params (defined in the constructor) for the posIndicator
            posDot.setLayoutParams(this.dotLayoutParams);
			//set a tag to the posIndicator
			posDot.setTag("TAG_CIRCLE");
			//add the pos indicator to the view group container
			this.container.addView(posDot);
		}

		//set the current view item position
        ImageView oldSelectedView = (ImageView) this.container.getChildAt(this.currentPosition);
        ImageView newSelectedView = (ImageView) this.container.getChildAt(position);
        //set the new color for each view
        if (this.getCount() > 0) {
            oldSelectedView.setImageDrawable(inactiveDot);
            newSelectedView.setImageDrawable(activeDot);
        }
		this.currentPosition = position;

        //show or hide the left arrow
        if (position < 1) {
            this.leftArrow.setTag("TAG_HIDDEN");
            leftArrow.setClickable(false);
			leftArrow.animate().alpha(0.0f).setDuration(120).start();
		}
		else if ("TAG_HIDDEN".equals(this.leftArrow.getTag())) {
            this.leftArrow.setTag(null);
            leftArrow.setClickable(true);
			leftArrow.animate().alpha(1.0f).setDuration(120).start();
		}

        // With a single page, position 0 is also the last, so both arrows end up hidden.
        final int count = this.getCount() - 1;
        if (position == count) {
            this.rightArrow.setTag("TAG_HIDDEN");
            rightArrow.setClickable(false);
            rightArrow.animate().alpha(0.0f).setDuration(120).start();
        } else if ("TAG_HIDDEN".equals(this.rightArrow.getTag())) {
            this.rightArrow.setTag(null);
            rightArrow.setClickable(true);
            rightArrow.animate().alpha(1.0f).setDuration(120).start();
        }
    }

    //Instantiate the pos based on the int position
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
        //inflate position layout
		View poslayout = (LinearLayout) View.inflate (context, R.layout.pos_page, null);
		//assign textViews for title and subtitle, get the pos at given int position
		TextView title = (TextView) poslayout.findViewById(R.id.intro_main_tv);
		TextView desc = (TextView) poslayout.findViewById(R.id.desc_main_tv);
		title.setTextColor(General.parseColorString(General.swipeHeaderTextColor));
		desc.setTextColor(General.parseColorString(General.swipeContentTextColor));
		final XmlItem item =(XmlItem) this.items.get(position);
        //set title and subtitle correspondent texts
        title.setText(item.getTitle());
        // Only a null description hides the view. An empty string still shows an empty line.
        if(item.getDescription() == null) {
			desc.setVisibility(View.GONE);
		}
		else {
			desc.setVisibility(View.VISIBLE);
			desc.setText(item.getDescription());
		}

        //custom typeface (deafult : null)
        if (this.typeface != null) {
			title.setTypeface(this.typeface);
			desc.setTypeface(this.typeface);
		}
		//custom appearance
		if (this.titleAppearance != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                title.setTextAppearance(this.titleAppearance);
            else//for older api
                title.setTextAppearance(title.getContext(), this.titleAppearance);
		}
		if (this.descriptionAppearance != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                desc.setTextAppearance(this.descriptionAppearance);
            else//for older api
                desc.setTextAppearance(desc.getContext(), this.descriptionAppearance);
		}
		//set description gravity
		if (this.descriptionGravity != -1) {
			desc.setGravity(this.descriptionGravity);
		}
		//center the free space
        poslayout.setPadding(this.leftArrowWidth, this.arrowPadding,
            this.rightArrowWidth, this.arrowPadding);
        //add the pos to the viewGroup container
		container.addView(poslayout);
		return poslayout;
	}

	//Get the current pos based on current pos position
	final XmlItem getCurrentItem() {
		return (XmlItem) this.items.get(this.currentPosition);
	}
	//Move the pager to the saved position
	final void onRestoreInstanceState(Bundle savedInstanceState) {
		// The key must match saveState. A missing key reads as 0, the first page. The jump is not
		// animated.
		int position = savedInstanceState.getInt("STATE_CURRENT_POSITION");
		this.pager.setCurrentItem(position, false);
		notifyDataSetChanged();
	}
	//Bundle the current position so it can be restored later
	final Bundle onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putInt("STATE_CURRENT_POSITION", this.currentPosition);
		return bundle;
	}

	final void goToFirstPage() {
		// Does nothing on an empty list.
		if (this.items.size() > 0) {
			this.pager.setCurrentItem(0, true);
		}
	}
	//set the pager list containing all the poss of our intro
	final void setItems(ArrayList items) {
		this.items = items;
		//set the current position to 0 as default
		this.currentPosition = 0;
		updateIndicators(this.currentPosition);
		notifyDataSetChanged();
		this.pager.setCurrentItem(0, false);
	}

	//Callback handler for the arrows
	@Override
	public final void onClick(View view) {
		// The left arrow steps back one page unless already on the first page.
		if (view.equals(this.leftArrow) && this.currentPosition >= 1) {
			this.pager.setCurrentItem(this.currentPosition - 1, true);
			return;
		}
		// Ignores views other than the right arrow. Otherwise it asks the pager for the next page.
		if (!view.equals(this.rightArrow) || this.currentPosition > (this.getCount() - 1)) {
			return;
		}
		this.pager.setCurrentItem(this.currentPosition + 1, true);
	}

	@Override //Destroy the specified position
	public final void destroyItem(final ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity with the view is the match.
		return view.equals(object);
	}

	//number of pages
	@Override
	public final int getCount() {
		// Null items count as zero pages, so the pager can be bound before setItems.
		if (this.items != null) {
			return this.items.size();
		}		
		return 0;
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
	}

	@Override
    public final void onPageSelected(final int position) {
        // With no pages there are no dots to update.
        if (this.getCount() == 0) {
			return;
		}
		updateIndicators(position);
	}

	@Override
    public final int getItemPosition(Object object) {
        //-2: every page is treated as changed
        return -2;
    }

}
