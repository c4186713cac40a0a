/*
 * An ImageView that draws its content clipped to a rounded rectangle covering the whole view. The
 * clip path is rebuilt from the current width and height on each draw.
 */
package com.calromex.s3dsoft.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Custom_Imgs extends ImageView {

    /**
     * Static and non-final, so one value applies to every instance, and a change takes effect on
     * each view's next draw.
     */
    public static float radius = 18.0f;

    public Custom_Imgs(Context context) {
        super(context);
    }

    public Custom_Imgs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Custom_Imgs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clippingPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clippingPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping happens before super.onDraw, so the image is drawn only inside the rounded
        // shape.
        canvas.clipPath(clippingPath);
        super.onDraw(canvas);
    }
}
