// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart 2.x), which no registry
// serves here. The app reaches it through LineChart.getAxisLeft()/getAxisRight(); LineChart reads
// the three switches to decide labels, horizontal grid lines and whether the range starts at 0.
package com.github.mikephil.charting.components;

public class YAxis {

    private boolean enabled = true;
    private boolean drawGridLines = true;
    private boolean startAtZero = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isStartAtZero() {
        return startAtZero;
    }
}
