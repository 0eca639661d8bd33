package app.calendar.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps another pager adapter so the pager can scroll endlessly. Calls are forwarded with the
 * position folded into the delegate's range.
 */
public final class LoopingPagerAdapter extends androidx.viewpager.widget.a_2 {
    public LoopingPagerAdapter(InnerPagerAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void a(ViewGroup container, int position, Object object) {
        // The delegate must report at least one page, because a count of zero makes this modulo
        // throw. With 3 pages, position 7 maps to page 1.
        position %= delegate.i();
        delegate.a(container, position, object);
    }

    @Override
    public final void A(ViewGroup container) {
        delegate.A(container);
    }

    @Override
    public final void h(ViewGroup container) {
        delegate.h(container);
    }

    @Override
    public final Object s(ViewGroup container, int position) {
        // Same folding as in destroy, so create and destroy see the same delegate page for a given
        // position.
        position %= delegate.i();
        return delegate.s(container, position);
    }

    @Override
    public final boolean t(View view, Object object) {
        return delegate.t(view, object);
    }

    @Override
    public final Parcelable x() {
        return delegate.x();
    }

    @Override
    public final void w(Parcelable state, ClassLoader loader) {
        delegate.w(state, loader);
    }

    // Reports an effectively endless page count; positions wrap around the delegate's pages.
    @Override
    public final int i() {
        return Integer.MAX_VALUE;
    }

    private androidx.viewpager.widget.a_2 delegate;
}
