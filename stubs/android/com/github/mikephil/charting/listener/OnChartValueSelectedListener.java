// Stand-in for MPAndroidChart's OnChartValueSelectedListener (com.github.PhilJay:MPAndroidChart
// 2.x), which no registry serves here: LineChart calls it when a tap selects the nearest point,
// or reports nothing selected when the chart has no points.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
