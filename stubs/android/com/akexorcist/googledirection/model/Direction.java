// Stand-in for com.akexorcist.googledirection.model.Direction (Android-GoogleDirectionLibrary),
// which no registry serves here: the top of a Directions JSON answer ("status", "routes"), filled
// in by Gson.
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Direction {

    @SerializedName("status")
    private String status;
    @SerializedName("routes")
    private List<Route> routes;

    /** True when the server answered status "OK". */
    public boolean isOK() {
        return "OK".equals(status);
    }

    public List<Route> getRouteList() {
        return routes != null ? routes : new ArrayList<Route>();
    }
}
