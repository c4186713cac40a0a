package com.calromex.s3dsoft.models;

import java.util.ArrayList;

/**
 * Vehicle-picker group for the fuel tracker (a title and its vehicles), kept as Gson JSON in
 * Session_Manager.
 */
public class Fuel_group_input {
    /**
     * Gson writes fields by name, so renaming mTitle or mChild_input_details breaks reading back
     * saved JSON.
     */
    private String mTitle;
    private ArrayList<ListOfVehicles> mChild_input_details;

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmChild_input_details(ArrayList<ListOfVehicles> mChild_input_details) {
        this.mChild_input_details = mChild_input_details;
    }
}
