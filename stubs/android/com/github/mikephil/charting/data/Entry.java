// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart 2.x), which no registry
// serves here: one point, a value (y) at an index into the chart's x labels. The two getters are
// what LineChart reads to draw it.
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    @Override
    public String toString() {
        return "Entry(x=" + xIndex + ", val=" + val + ")";
    }
}
