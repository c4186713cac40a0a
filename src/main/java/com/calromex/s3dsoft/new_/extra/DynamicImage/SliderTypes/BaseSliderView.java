package com.calromex.s3dsoft.new_.extra.DynamicImage.SliderTypes;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One slide of a SliderLayout: an image view that shows the picture at a URL and hands a tap to
 * its OnSliderClickListener.
 */
public abstract class BaseSliderView extends ImageView {

    private OnSliderClickListener mOnSliderClickListener;

    protected BaseSliderView(Context context) {
        super(context);
        // Fills the slide, cropping any overflow rather than letterboxing the picture.
        setScaleType(ScaleType.CENTER_CROP);
        // A tap arrives through performClick, so a subclass override such as TextSliderView's runs
        // its own code before this listener.
        setOnClickListener(v -> {
            // With no listener set, the tap does nothing here.
            if (mOnSliderClickListener != null) {
                mOnSliderClickListener.onSliderClick(BaseSliderView.this);
            }
        });
    }

    /**
     * Loads the picture at url into this slide. The url must not be empty (Picasso rejects an empty
     * path).
     */
    public BaseSliderView image(String url) {
        Picasso.with(getContext()).load(url).into(this);
        return this;
    }

    /**
     * The listener a tap on this slide calls; it replaces any listener set before.
     */
    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mOnSliderClickListener = listener;
        return this;
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

}
