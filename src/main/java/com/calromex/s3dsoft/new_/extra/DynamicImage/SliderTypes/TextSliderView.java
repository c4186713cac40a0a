package com.calromex.s3dsoft.new_.extra.DynamicImage.SliderTypes;

import android.content.Context;

/**
 * An offer slide of the home tab. Besides its picture it carries which source filled the slider
 * (0 the shop's single banner, 1 the offer list) and the shop key of its offer; no code in the
 * tree reads them back.
 */
public class TextSliderView extends BaseSliderView {

    private final int mBannerStatus;
    private final int mShopSK;

    public TextSliderView(Context context, int bannerStatus, int shopSK) {
        super(context);
        mBannerStatus = bannerStatus;
        mShopSK = shopSK;
    }

}
