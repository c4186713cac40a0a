/*
 * Page transform that shrinks a page to between 85 and 100 percent of its size as it moves
 * off-center, slides it inward by part of the margin the shrink leaves, and fades it in step with
 * its size.
 */
package com.calromex.s3dsoft.new_.extra.DynamicImage.Transformers;

import android.view.View;

import com.calromex.s3dsoft.new_.extra.DynamicImage.ViewHelper;

public class ZoomOutSlideTransformer extends BaseTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    protected void onTransform(View view, float position) {
        if (position >= -1 || position <= 1) {
            final float height = view.getHeight();
            final float width = view.getWidth();
            // Scale falls linearly with distance from center but stops at MIN_SCALE: position 0.1
            // gives 0.9, and 0.5 gives 0.85.
            final float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            final float vertMargin = height * (1 - scaleFactor) / 2;
            final float horzMargin = width * (1 - scaleFactor) / 2;

            // Center vertically
            ViewHelper.setPivotY(view, 0.5f * height);

            // Pages left of center shift right and pages right of center shift left, by the
            // horizontal margin less half the vertical one; a 100x200 page at scale 0.9 has
            // margins 5 and 10, so it shifts 0.
            if (position < 0) {
                ViewHelper.setTranslationX(view, horzMargin - vertMargin / 2);
            } else {
                ViewHelper.setTranslationX(view, -horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            ViewHelper.setScaleX(view, scaleFactor);
            ViewHelper.setScaleY(view, scaleFactor);

            // Fade the page relative to its size.
            ViewHelper.setAlpha(view, MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }

}
