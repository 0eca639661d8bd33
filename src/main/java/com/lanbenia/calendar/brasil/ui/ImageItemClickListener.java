/*
 * Handles a tap on an icon in the picker grid. It decodes the asset path stored at the tapped
 * position in activity.colorNames and shows it in imageView, keeping the position as the view's
 * tag. It then makes the preview visible, stores the path as the activity's editName, and swaps
 * layoutA in for layoutB.
 */
package com.lanbenia.calendar.brasil.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

final class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final CalendarActivity activity;
	final ImageView imageView;
	final ImageView previewView;
	final RelativeLayout layoutA;
	final RelativeLayout layoutB;

	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CalendarActivity activity = this.activity;
		// colorNames must line up with the grid's items, and QueryTextListener refreshes it each
		// time it replaces the grid adapter.
		String imagePath = activity.colorNames[position];
		// bitmap stays null if opening or decoding fails or memory runs out, and
		// setImageBitmap(null) then clears the image.
		Bitmap bitmap = null;
		try {
			try (InputStream stream = activity.getAssets().open(imagePath)) {
				bitmap = BitmapFactory.decodeStream(stream);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}catch(OutOfMemoryError e){
		}
		ImageView imageView = this.imageView;
		imageView.setImageBitmap(bitmap);
		imageView.setTag(position);
        imageView.invalidate();
		this.previewView.setVisibility(View.VISIBLE);
		// editName is set even when decoding failed.
		activity.editName = activity.colorNames[position];
		this.layoutA.setVisibility(View.VISIBLE);
		this.layoutB.setVisibility(View.INVISIBLE);
	}

	ImageItemClickListener(CalendarActivity activity, ImageView imageView, ImageView previewView, RelativeLayout layoutA, RelativeLayout layoutB) {
		this.activity = activity;
		this.imageView = imageView;
		this.previewView = previewView;
		this.layoutA = layoutA;
		this.layoutB = layoutB;
	}
}
