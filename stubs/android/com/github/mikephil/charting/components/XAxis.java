// Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart 2.x), which no registry
// serves here: grid-line switch and label position. LineChart draws the x labels below the plot
// (BOTTOM is the only position the app uses) and the vertical grid lines when enabled.
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private boolean drawGridLines = true;
    /**
     * Defaults to BOTTOM here; MPAndroidChart's XAxis defaults to TOP.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setPosition(XAxisPosition pos) {
        this.position = pos == null ? XAxisPosition.BOTTOM : pos;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
