// Stand-in for com.akexorcist.googledirection.model.Leg (Android-GoogleDirectionLibrary), which no
// registry serves here: one leg of a route ("start_location", "end_location", "steps").
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Leg {

    @SerializedName("start_location")
    private Coordinates startLocation;
    @SerializedName("end_location")
    private Coordinates endLocation;
    @SerializedName("steps")
    private List<Step> steps;

    public List<Step> getStepList() {
        return steps != null ? steps : new ArrayList<Step>();
    }

    /**
     * The points where the leg's sections meet: each step's start followed by the last step's
     * end. A leg without steps gives its own start and end.
     */
    public List<LatLng> getSectionPoint() {
        List<LatLng> points = new ArrayList<LatLng>();
        List<Step> stepList = getStepList();
        if (stepList.isEmpty()) {
            if (startLocation != null) {
                points.add(startLocation.toLatLng());
            }
            if (endLocation != null) {
                points.add(endLocation.toLatLng());
            }
            return points;
        }
        for (Step step : stepList) {
            if (step.startLocation != null) {
                points.add(step.startLocation.toLatLng());
            }
        }
        Step last = stepList.get(stepList.size() - 1);
        if (last.endLocation != null) {
            points.add(last.endLocation.toLatLng());
        }
        return points;
    }
}
