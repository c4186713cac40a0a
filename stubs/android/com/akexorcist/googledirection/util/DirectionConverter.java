// Stand-in for com.akexorcist.googledirection.util.DirectionConverter
// (Android-GoogleDirectionLibrary), which no registry serves here: turns a leg's steps into map
// polylines, one per step, following each step's decoded path. Walking steps get the walking
// width/colour, all others the transit width/colour; widths are in dp, converted to pixels with
// the context's display density.
package com.akexorcist.googledirection.util;

import android.content.Context;

import com.akexorcist.googledirection.model.Step;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class DirectionConverter {

    private DirectionConverter() {
    }

    public static ArrayList<PolylineOptions> createTransitPolyline(Context context, List<Step> stepList,
                                                                   int transitWidth, int transitColor,
                                                                   int walkingWidth, int walkingColor) {
        float density = context.getResources().getDisplayMetrics().density;
        ArrayList<PolylineOptions> lines = new ArrayList<PolylineOptions>();
        if (stepList == null) {
            return lines;
        }
        for (Step step : stepList) {
            boolean walking = "WALKING".equalsIgnoreCase(step.getTravelMode());
            lines.add(new PolylineOptions()
                    .addAll(step.getPath())
                    .width((walking ? walkingWidth : transitWidth) * density)
                    .color(walking ? walkingColor : transitColor));
        }
        return lines;
    }
}
