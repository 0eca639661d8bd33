/*
 * Caches a row's thumbnail view so reused AssetImageAdapter rows skip findViewById.
 */
package app.calendar.ui;

import com.facebook.drawee.view.SimpleDraweeView;

final class ImageViewHolder {
	SimpleDraweeView image;
}
