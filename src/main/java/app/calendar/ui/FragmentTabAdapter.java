/*
 * Page adapter with exactly four GridFragment pages managed by a FragmentManager. instantiateItem
 * and destroyItem add, attach or detach fragments on one transaction opened on demand, and
 * finishUpdate commits it at once. Each fragment is tagged with the container id and position, so
 * a detached page is found by tag and reattached rather than added again. setPrimaryItem turns
 * menu visibility and the user-visible hint on for the current page and off for the previous one.
 * No adapter state is saved or restored.
 */
package app.calendar.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends PagerAdapter
{
    private final FragmentManager fragmentManager;
    /**
     * Open only between the first add, attach or detach of an update and finishUpdate.
     */
    private FragmentTransaction transaction = null;
    private Fragment primaryFragment = null;
    /**
     * Built lazily by getFragments; index is the page position.
     */
    private ArrayList fragments;
    /**
     * Set while commitNowAllowingStateLoss runs, so a nested finishUpdate does not commit again.
     */
    private boolean updating;

    public FragmentTabAdapter(FragmentManager fm)
    {
        fragmentManager = fm;
    }

    @Override
    public final void startUpdate (ViewGroup container)
    {
        // The container id is part of every fragment tag and is the add target, so a container
        // without an id is refused.
        if (container.getId() == -1)
        {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public final void destroyItem (ViewGroup container, int position, Object object)
    {
        Fragment fragment = (Fragment) object;
        if (transaction == null)
            transaction = fragmentManager.beginTransaction();
        // Detach keeps the fragment in the manager under its tag, so instantiateItem can attach it
        // again.
        transaction.detach(fragment);
        if (fragment.equals(primaryFragment))
            primaryFragment = null;
    }

    @Override
    public final void finishUpdate (ViewGroup container)
    {
        if (transaction != null)
        {
            if (!updating)
            {
                try {
                    updating = true;
                    // Commits synchronously and allows the commit after state is saved, without an
                    // exception.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    updating = false;
                }
            }
            // Reset even when a commit was skipped, so the next update opens a new transaction.
            transaction = null;
        }
    }

    @Override
    public final int getCount ()
    {
        // Must match the four fragments getFragments creates.
        return 4;
    }

    @Override
    public final boolean isViewFromObject (View view, Object object)
    {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void restoreState (Parcelable state, ClassLoader loader)
    { }

    @Override
    public final Parcelable saveState ()
    {
        // No state is saved; pages come back from the FragmentManager by tag.
        return null;
    }

    @Override
    public final void setPrimaryItem (ViewGroup container, int position, Object object)
    {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryFragment)
        {
            if (primaryFragment != null)
            {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryFragment = fragment;
        }
    }

    @Override
    public final Object instantiateItem (ViewGroup container, int position)
    {
        if (transaction == null)
            transaction = fragmentManager.beginTransaction();

        // Container id 12 and position 3 give "android:switcher:12:3".
        final String name = "android:switcher:" + container.getId() + ":" + (long)position;
        Fragment fragment = fragmentManager.findFragmentByTag(name); // findFragmentByTag
        if (fragment != null)
            transaction.attach(fragment); // attach
        else
        {
            // Used only when no fragment has this tag; the same list instance serves each later
            // lookup.
            fragment = (GridFragment)getFragments().get(position);
            transaction.add(container.getId(), fragment, name);  //add
        }

        // New or reattached pages start hidden from menus and the user; setPrimaryItem turns the
        // current one on.
        if (fragment != primaryFragment)
        {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    public final ArrayList getFragments()
    {
        if (fragments == null)
        {
            fragments = new ArrayList();
            for (int i = 0; i < 4; i++)
                fragments.add(new GridFragment());
        }
        return fragments;
    }
}
