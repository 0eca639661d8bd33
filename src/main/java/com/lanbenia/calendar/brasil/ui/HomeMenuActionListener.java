package com.lanbenia.calendar.brasil.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import callbacks.ActionListener;

/**
 * The home screen's menu button: opens the dialog, preview, share sheet or page of the item tapped.
 */
final class HomeMenuActionListener implements ActionListener {
    final MainCategory category;

    HomeMenuActionListener(MainCategory category) {
        this.category = category;
    }

    /**
     * The home screen's menu items, in MainCategory.onCreate's order: with the filter enabled
     * [menu, settings, filter, theme, share, rate], otherwise [menu, settings, theme, share, rate,
     * video channel].
     */
    @Override
    public final void onActionClick(int index) {
        // Without the filter item, the items after settings move up one place.
        if (!General.defaultShowFilterButton && index >= 2) {
            index++;
        }
        try {
            switch (index) {
                case 1:
                    MainCategory.showSettingsDialog(category);
                    break;
                case 2:
                    MainCategory.showCategoryDialog(category);
                    break;
                case 3:
                    category.showCalendarPreview();
                    break;
                case 4:
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, category.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, category.getString(R.string.store_page_url) + category.getPackageName());
                    category.startActivity(Intent.createChooser(shareIntent, category.getString(R.string.share)));
                    break;
                case 5:
                    category.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(category.getString(R.string.store_page_url) + category.getPackageName())));
                    break;
                case 6:
                    category.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(category.getString(R.string.video_channel_url))));
                    break;
                default:
                    break;
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
