package com.prilania.vtbsignin.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments. Page order is the list order and the page count is
 * the list size.
 */
public class MainAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public MainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when the fragment for that page is not already held by the
        // FragmentManager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
