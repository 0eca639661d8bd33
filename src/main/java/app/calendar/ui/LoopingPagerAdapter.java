/*
 * Wraps another pager adapter so paging runs around endlessly: positions are reduced modulo the
 * delegate's page count before create and destroy calls, and every other call passes straight
 * through.
 */
package app.calendar.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public final class LoopingPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public LoopingPagerAdapter(androidx.viewpager.widget.PagerAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // For example, with 3 delegate pages position 7 maps to page 1. A delegate with no pages
        // makes this modulo throw ArithmeticException.
        position %= delegate.getCount();
        delegate.destroyItem(container, position, object);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        delegate.finishUpdate(container);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Same mapping as destroyItem, so a page is created and destroyed under the same delegate
        // position.
        position %= delegate.getCount();
        return delegate.instantiateItem(container, position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public final Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        delegate.restoreState(state, loader);
    }

    // Reports an effectively endless page count; positions wrap around the delegate's pages.
    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    private androidx.viewpager.widget.PagerAdapter delegate;
}
