package com.calromex.s3dsoft.new_.extra.DynamicImage.Tricks;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The slider's pager: the support library's ViewPager, whose nested OnPageChangeListener and
 * PageTransformer it inherits (ViewPagerEx.OnPageChangeListener names ViewPager's).
 */
public class ViewPagerEx extends ViewPager {

    /**
     * Constructor for a pager built in code.
     */
    public ViewPagerEx(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor lets the pager be declared in an XML layout.
     */
    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
