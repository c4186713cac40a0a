/*
 * Supplies the pager with one PageFragment per VehicleVideoList entry, built from that entry's
 * icon image, part ID and title. The page count is the list size. The list is stored by reference,
 * so later changes to it affect paging.
 */
package com.calromex.s3dsoft.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calromex.s3dsoft.models.VehicleVideoList;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<VehicleVideoList> images;

    public ViewPagerAdapter(FragmentManager fm, List<VehicleVideoList> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment.getInstance(images.get(position).getIconImage(),images.get(position).getPartID(),images.get(position).getTitle());
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
