/*
 * Feeds a ViewPager from two parallel lists. getItem creates a new fragment by reflection from the
 * class at a position, getPageTitle reads the title at the same index, and getCount follows the
 * class list, so titles needs at least as many entries. Both lists are kept by reference.
 */
package cn.valleria.kkcore.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment class, created with its no-argument constructor; titles match by index.
 */
public class KKFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Class> fragments;

    public KKFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Class> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Each class needs a public no-argument constructor. A reflection failure is rethrown
            // unchecked as IllegalStateException.
            return (Fragment) fragments.get(position).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
