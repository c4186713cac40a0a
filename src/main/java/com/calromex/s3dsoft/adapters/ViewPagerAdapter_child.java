/*
 * Pages through a list of child videos, creating one PageFragment_Child per page from the entry's
 * icon image, video URL and title. As a FragmentStatePagerAdapter, it may destroy the fragments of
 * pages that scroll away and save their state. getItem is called again to rebuild them.
 */
package com.calromex.s3dsoft.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calromex.s3dsoft.fragments.PageFragment_Child;
import com.calromex.s3dsoft.models.ListOfChildVideoResponse;

import java.util.List;

public class ViewPagerAdapter_child extends FragmentStatePagerAdapter {

    private List<ListOfChildVideoResponse.VVisualVideosList> images ;
    public ViewPagerAdapter_child(FragmentManager fm, List<ListOfChildVideoResponse.VVisualVideosList> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment_Child.getInstance(images.get(position).IconImage, images.get(position).AvURL, images.get(position).Title);
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
