/*
 * Handles a tap in a list of asset images. The tapped position picks a file name from
 * activity.colorNames, and that asset is decoded into the preview image. The choice is recorded
 * both as the image's tag and in activity.editName, and the view then switches from the first
 * panel to the second.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

final class AssetImageItemClickListener implements AdapterView.OnItemClickListener {
    final EventDialogCallbacks host;
    final ImageView image;
    final ImageView badge;
    final RelativeLayout panel1;
    final RelativeLayout panel2;
    final RelativeLayout panel3;
    final RelativeLayout panel4;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CalendarActivity activity = host.activity;
        // position must lie within colorNames; an index past its end throws before anything is
        // shown.
        String asset = activity.colorNames[position];
        Bitmap bitmap = null;
        // An OutOfMemoryError while decoding is swallowed, and an exception while opening or
        // reading the asset is printed. In either case bitmap stays null, so setImageBitmap below
        // clears the preview instead of keeping the old image.
        try {
            AssetManager assets = activity.getAssets();
            try (InputStream is = assets.open(asset)) {
                bitmap = BitmapFactory.decodeStream(is);
            } catch(Exception err){
                err.printStackTrace();
            }
        } catch(OutOfMemoryError ee){}
        ImageView imageview = this.image;
        imageview.setImageBitmap(bitmap);
        imageview.setTag(position);
        imageview.invalidate();
        ImageView ivSelectedIconBadge = this.badge;
        ivSelectedIconBadge.setVisibility(View.VISIBLE);
        activity.editName = activity.colorNames[position];
        // Only panel2 ends up visible. The first, share and export buttons are removed from layout
        // with GONE rather than just hidden.
        RelativeLayout page1 = this.panel1;
        page1.setVisibility(View.INVISIBLE);
        View btn = activity.btnFirst;
        btn.setVisibility(View.GONE);
        btn = activity.btnShare;
        btn.setVisibility(View.GONE);
        btn = activity.btnExport;
        btn.setVisibility(View.GONE);
        RelativeLayout page2 = this.panel2;
        page2.setVisibility(View.VISIBLE);
        RelativeLayout page3 = this.panel3;
        page3.setVisibility(View.INVISIBLE);
        RelativeLayout page4 = this.panel4;
        page4.setVisibility(View.INVISIBLE);
    }

    AssetImageItemClickListener(EventDialogCallbacks host, ImageView image, ImageView badge, RelativeLayout panel1,
            RelativeLayout panel2, RelativeLayout panel3, RelativeLayout panel4) {
        this.host = host;
        this.image = image;
        this.badge = badge;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
    }
}
