// Stand-in for CircleImage (com.jackandphantom.android:circularimageview), which no registry
// serves here: an ImageView that clips whatever it draws (e.g. a Glide-loaded photo) to the
// largest circle fitting its padded bounds. Without a scaleType in the layout it crops to fill.
package com.jackandphantom.circularimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImage extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Path clip = new Path();

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        clip.reset();
        clip.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
