/*
 * Each setter hands its value straight to the View property of the same name. The pivot, scale,
 * translation and alpha it sets show on the view's next draw. The class keeps no state and checks
 * no argument.
 */
package com.calromex.s3dsoft.new_.extra.DynamicImage;

import android.view.View;

/**
 * Static setters the page transformers use to move, scale and fade a slide's view.
 */
public final class ViewHelper {

    /**
     * Private so that no instance is made, since every member is static.
     */
    private ViewHelper() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setPivotX(View view, float pivotX) {
        view.setPivotX(pivotX);
    }

    public static void setPivotY(View view, float pivotY) {
        view.setPivotY(pivotY);
    }

    public static void setScaleX(View view, float scaleX) {
        view.setScaleX(scaleX);
    }

    public static void setScaleY(View view, float scaleY) {
        view.setScaleY(scaleY);
    }

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }

}
