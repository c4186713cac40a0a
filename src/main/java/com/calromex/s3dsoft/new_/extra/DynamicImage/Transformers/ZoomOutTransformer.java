/*
 * Page transform that enlarges a page about its center as it moves away from position 0, fades it
 * as it grows, and hides it outside positions -1 to 1.
 */
package com.calromex.s3dsoft.new_.extra.DynamicImage.Transformers;

import android.view.View;

import com.calromex.s3dsoft.new_.extra.DynamicImage.ViewHelper;

public class ZoomOutTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Scale is 1 + |position|, so inside the range the alpha works out to 1 - |position|;
        // position 0.5 gives scale 1.5 and alpha 0.5.
        final float scale = 1f + Math.abs(position);
        ViewHelper.setScaleX(view, scale);
        ViewHelper.setScaleY(view, scale);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getWidth() * 0.5f);
        ViewHelper.setAlpha(view, position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
        // Past -0.9 the page also moves by its width times position, so -0.95 on a 400-pixel page
        // moves it 380 pixels left.
        if (position < -0.9) {
            ViewHelper.setTranslationX(view, view.getWidth() * position);
        }
    }

}
