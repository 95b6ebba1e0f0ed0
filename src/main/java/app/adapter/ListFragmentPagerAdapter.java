package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed fragment list. The page count is the list size, and positions index straight
 * into the list.
 */
public class ListFragmentPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public ListFragmentPagerAdapter(FragmentManager fm, List<Fragment> f) {
        super(fm);
        fragments = f;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** One id per fragment, so a rebuilt list shows its new fragments rather than the old ones kept under the same position. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
