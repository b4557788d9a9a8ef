package com.ch999.topic.adapter;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the store finder: the given fragments under the given tab titles. Each instance keeps
 * its own pages, so swapping in a new adapter shows the new fragment even at the same position.
 */
public class TableViewPageAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public TableViewPageAdapter(FragmentManager fm, Resources resources, List<Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
