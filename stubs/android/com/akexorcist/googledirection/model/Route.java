// Stand-in for com.akexorcist.googledirection.model.Route (Android-GoogleDirectionLibrary), which
// no registry serves here: one route of a Directions answer and its "legs".
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Route {

    @SerializedName("legs")
    private List<Leg> legs;

    public List<Leg> getLegList() {
        return legs != null ? legs : new ArrayList<Leg>();
    }
}
