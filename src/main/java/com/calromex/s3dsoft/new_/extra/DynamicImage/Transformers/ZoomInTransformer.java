/*
 * Page transform that shrinks a page about its center as it moves away from position 0, reaching
 * scale 0 at -1 and 1, and hides pages beyond that range.
 */
package com.calromex.s3dsoft.new_.extra.DynamicImage.Transformers;

import android.view.View;

import com.calromex.s3dsoft.new_.extra.DynamicImage.ViewHelper;

public class ZoomInTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Below zero the scale is position + 1, otherwise |1 - position|; -0.25 and 0.25 both give
        // 0.75.
        final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        ViewHelper.setScaleX(view, scale);
        ViewHelper.setScaleY(view, scale);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        ViewHelper.setAlpha(view, position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }

}
