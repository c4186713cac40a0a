/*
 * Request body; the caller sets its public int keys and label flag directly.
 */
package com.calromex.s3dsoft.models;

/**
 * Request body of FuelTracker/GetListOfFuelTracker.
 */
public class GETLISTOFFUELINPUT {
    public int CustomerSK;
    public int CustomerVehicleSK;
    public String NeedLangaugeLabel;
}
