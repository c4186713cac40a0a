/*
 * A VideoView that runs the normal measurement and then replaces the result with the values passed
 * in from its parent, overriding the size VideoView picks to fit the video's aspect ratio.
 */
package com.calromex.s3dsoft.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Called after super.onMeasure, so these values overwrite whatever VideoView has just set.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

}
