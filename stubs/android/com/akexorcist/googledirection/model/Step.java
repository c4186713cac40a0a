// Stand-in for com.akexorcist.googledirection.model.Step (Android-GoogleDirectionLibrary), which
// no registry serves here: one step of a leg ("start_location", "end_location", "travel_mode",
// "polyline": {"points": encoded}). The app only passes steps on to DirectionConverter, which
// reads the two public getters.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Step {

    @SerializedName("start_location")
    Coordinates startLocation;
    @SerializedName("end_location")
    Coordinates endLocation;
    @SerializedName("travel_mode")
    private String travelMode;
    @SerializedName("polyline")
    private EncodedPolyline polyline;

    /** "DRIVING", "WALKING", "TRANSIT", ... as the server wrote it, or null. */
    public String getTravelMode() {
        return travelMode;
    }

    /** The step's path; from its encoded polyline, else just its start and end. */
    public List<LatLng> getPath() {
        if (polyline != null && polyline.points != null && polyline.points.length() > 0) {
            return EncodedPolyline.decode(polyline.points);
        }
        List<LatLng> path = new ArrayList<LatLng>();
        if (startLocation != null) {
            path.add(startLocation.toLatLng());
        }
        if (endLocation != null) {
            path.add(endLocation.toLatLng());
        }
        return path;
    }
}
