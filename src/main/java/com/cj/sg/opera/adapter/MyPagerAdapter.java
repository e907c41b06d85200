/*
 * Serves a ViewPager's pages from a list that the caller keeps. The adapter holds that same list,
 * not a copy of it, so the caller changes the pages by editing the list.
 */
package com.cj.sg.opera.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each: page i shows fragments.get(i). The list is read on
 * every call, so pages added to it show after notifyDataSetChanged.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount and getItem both read this one list, so the page count and the pages always match.
     */
    private final List<? extends Fragment> fragments;

    public MyPagerAdapter(@NonNull FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
