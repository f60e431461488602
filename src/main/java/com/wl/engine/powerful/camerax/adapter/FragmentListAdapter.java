/*
 * Backs a FragmentPagerAdapter with a fragment list supplied by the caller: the page count is the
 * list size, and each page position maps to the fragment at the same index.
 */
package com.wl.engine.powerful.camerax.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * Holds the caller's list itself, so later edits to that list change what getCount and getItem
     * return.
     */
    private List<Fragment> fragments;

    public FragmentListAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
        super(fm);
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
