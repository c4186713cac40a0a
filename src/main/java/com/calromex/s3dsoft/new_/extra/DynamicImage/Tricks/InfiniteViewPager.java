/*
 * ViewPagerEx subclass whose two constructors and setAdapter only pass their arguments to the
 * parent, so it adds no behavior of its own.
 */
package com.calromex.s3dsoft.new_.extra.DynamicImage.Tricks;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

public class InfiniteViewPager extends ViewPagerEx {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

}
