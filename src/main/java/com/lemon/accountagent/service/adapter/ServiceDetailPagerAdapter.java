/*
 * Feeds a ViewPager with a fixed list of scrollable fragments and optional tab titles; titles can
 * arrive after construction through setTitles, which asks the pager to refresh.
 */
package com.lemon.accountagent.service.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import me.henrytao.smoothappbarlayout.base.ObservableFragment;

/**
 * 服务详情页的标签页：每页是一个随 SmoothAppBarLayout 滚动的 Fragment
 */
public class ServiceDetailPagerAdapter extends FragmentPagerAdapter {

    private final List<ObservableFragment> fragments;
    private List<String> titles;

    public ServiceDetailPagerAdapter(FragmentManager fm, List<ObservableFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The list holds the library's observable fragment type, so each element is cast to a
        // support Fragment for the pager.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be missing or shorter than the fragment list; such tabs get a null title
        // instead of an exception.
        if (titles == null || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
