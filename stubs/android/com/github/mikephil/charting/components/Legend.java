// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart 2.x), which no registry
// serves here. The settings the app makes are stored only; LineChart draws each labelled data
// set's legend entry as a short coloured line (LINE, the only form the app uses) below the chart.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        LINE
    }

    /**
     * Defaults to LINE here; MPAndroidChart's Legend defaults to SQUARE.
     */
    private LegendForm form = LegendForm.LINE;
    private boolean wordWrap;

    public void setForm(LegendForm form) {
        this.form = form == null ? LegendForm.LINE : form;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrap = enabled;
    }
}
