/*
 * Builds a list adapter of thumbnails for bundled asset images, keeping only entries whose
 * descriptive text contains a search filter. The constructor parses each pipe-separated entry,
 * filters it and stores the surviving paths. getView then loads each path through Fresco from the
 * app's assets and sizes the row from the display height held in General.
 */
package app.calendar.ui;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanbenia.calendar.brasil.ui.General;
import com.lanbenia.calendar.brasil.ui.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public final class AssetImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Paths that passed the filter, in input order; fixed once the constructor returns.
     */
    private String[] assetPaths;

    public AssetImageAdapter(Context context, String[] arrayOfPaths, String filter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ArrayList list = new ArrayList();
        for (int i = 0; i < arrayOfPaths.length; i++) {
            String line = arrayOfPaths[i];
            // Each entry needs at least three pipe-separated fields with the path first, or
            // reading tabs[1] or tabs[2] throws; for example "x.png|A|B" gives path "x.png" and
            // search text "a b".
            String[] tabs = line.split("\\|");
            String assetPath = tabs[0];
            String searchText = String.format("%s %s", tabs[1], tabs[2]).toLowerCase();

            boolean exists = false;
            // A null or empty filter keeps every entry; a filter of only spaces trims to empty
            // and, since every string contains "", also keeps every entry. Matching is a
            // case-insensitive substring test.
            if (filter != null && filter.length() > 0) {
                filter = filter.toLowerCase().trim();
                if (searchText.contains(filter)) exists = true;
            } else {
                exists = true;
            }
            if (exists)
                list.add(assetPath);
        }
        assetPaths = (String[]) list.toArray(new String[list.size()]);
    }

    public final String[] getAssetPaths() {
        return assetPaths;
    }

    public final int getCount() {
        return assetPaths.length;
    }

    public final Object getItem(int position) {
        return assetPaths[position];
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public final long getItemId(int arg0) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // A row is inflated only when no view is offered for reuse, and its thumbnail view is
        // cached in an ImageViewHolder tag so reused rows skip the lookup.
        if (convertView == null) {
            holder = new ImageViewHolder();
            convertView = inflater.inflate(R.layout.asset_image_row, null);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.assetThumb);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        Uri uri = Uri.parse("asset:///" + assetPaths[position]);
        holder.image.setImageURI(uri);

        // The thumbnail height is picked from General.displayHeight, and unlisted values keep 200.
        // For example, 1920 gives 320 and 480 gives 100.
        int square = 200;
        switch (General.displayHeight) {
            case 728:
                square = 128;
                break;
            case 800:
                square = 140;
                break;
            case 960:
            case 976:
                square = 180;
                break;
            case 1184:
                square = 190;
                break;
            case 1776:
            case 1920:
                square = 320;
                break;
            case 1232:
                square = 198;
                break;
            case 1205:
                square = 195;
                break;
            case 480:
                square = 100;
                break;
            case 888:
                square = 165;
                break;
            case 764:
                square = 135;
                break;
            case 752:
                square = 132;
                break;
            case 400:
                square = 90;
                break;
            case 854:
                square = 160;
                break;
            case 1024:
                square = 185;
                break;
            case 240:
                square = 60;
                break;
            case 320:
                square = 80;
                break;
            case 0:
                square = 120;
                break;
            case 1280:
                square = 230;
                break;
        }

        Point p = new Point();
        p.x = square;
        p.y = square;

        // Only the height is set from the computed size; the width stays whatever the row layout
        // gives.
        holder.image.getLayoutParams().height = p.y;
        return convertView;
    }
}
