// Stand-in for MPAndroidChart's ILineDataSet (com.github.PhilJay:MPAndroidChart 2.x), which no
// registry serves here. The app only uses it as the element type of the list handed to LineData;
// the methods are what LineChart reads to draw a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    /** The points, in the order they were given. */
    List<Entry> getEntries();

    String getLabel();

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    int getCircleColor();

    /** Point circle radius in dp. */
    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    /** Size, in dp, of the value text drawn above each point. */
    float getValueTextSize();
}
