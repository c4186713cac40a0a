// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart 2.x), which no
// registry serves here. The app only receives it in onValueSelected and reads nothing from it;
// LineChart passes one when a tap selects a point (the entry and data set index travel alongside).
package com.github.mikephil.charting.highlight;

/**
 * Holds no fields, unlike MPAndroidChart's Highlight, which carries x and data set indices.
 */
public class Highlight {
}
