/*
 * Gives a ViewPager a fixed fragment list, with titles that can be supplied later through
 * setTitles.
 */
package com.lemon.accountagent.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        // Tells the pager the data changed so it reads the new titles.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a missing list or a shorter one gives a null title for the rest of
        // the pages instead of an exception.
        if (titles == null || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
