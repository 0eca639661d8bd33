package com.lanbenia.calendar.brasil.ui;

import callbacks.ActionListener;

/**
 * Declares nothing beyond the MainCategory it keeps.
 */
final class CategoryActionListener implements ActionListener {
    final MainCategory category;

    CategoryActionListener(MainCategory category) {
        this.category = category;
    }
}
