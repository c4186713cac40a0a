package com.calromex.s3dsoft.new_.extra.DynamicImage.Transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer of the slider's pager: each subclass moves, scales and fades a page in
 * onTransform from its position (0 is the page in view, -1 and 1 the pages one width to the left
 * and right).
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View view, float position) {
        // ViewPager calls this for every attached page on each scroll step, so the position is
        // passed through unchanged.
        onTransform(view, position);
    }

}
