/*
 * Pairs a day cell descriptor with an integer index in one mutable holder.
 */
package com.lanbenia.calendar.brasil.ui;

final class ItemIndexHolder {
    public DayCellDescriptor item;
    public int index;

    public ItemIndexHolder(DayCellDescriptor item, int index) {
        this.item = item;
        this.index = index;
    }
}
