// Stand-in for MPAndroidChart's ChartTouchListener (com.github.PhilJay:MPAndroidChart 2.x), which
// no registry serves here. The app only names its nested ChartGesture type in gesture callbacks;
// LineChart reports taps, the only gesture it recognises, as SINGLE_TAP.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {

    private ChartTouchListener() {
    }

    /** The gesture a start/end callback belongs to. */
    public enum ChartGesture {
        /**
         * Only SINGLE_TAP here; MPAndroidChart's enum also lists drag, zoom and other gestures.
         */
        SINGLE_TAP
    }
}
