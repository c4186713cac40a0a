/*
 * Fragments and their tab titles sit in two parallel lists that addFrag fills together. The pager
 * reads pages, the page count and titles back from those lists by the same index.
 */
package com.calromex.s3dsoft.new_.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over titled fragments, added in tab order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept index-aligned with mFragmentTitleList. Only addFrag adds to either list, and nothing
     * removes from them.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Once the pager has read getCount, adding a page also needs notifyDataSetChanged, as
     * PagerAdapter requires.
     */
    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException from the list.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
