/*
 * Describes one customer vehicle as a mutable bean: three long keys tie it to a customer-vehicle
 * record, a customer and a vehicle, and the rest, including dates, model year and identifiers such
 * as plate, engine number and VIN, are strings set and read through matching accessors.
 * AddCustVehicleRequest holds one instance as its CustomerVehicles field.
 */
package com.calromex.s3dsoft.models;

import androidx.annotation.Keep;

@Keep
public class AddCustVehicleInput {
    /**
     * Dates are kept as strings in whatever format the caller supplies; nothing here parses or
     * validates them.
     */
    private String AnnualInspectionDate;

    private String Make;

    private String ModelName;

    /**
     * Model year is a string, so no numeric range is enforced here.
     */
    private String ModelYear;

    private String ModelTrim;

    private String NextServiceDate;

    private long CustomerVehicleSK;

    private long CustomerSK;

    private long VehicleSK;

    private String VehiclePicture;

    private String LicencePlateNo;

    private String Color;

    private String EngineNo;

    private String VIN;

    public String getAnnualInspectionDate() {
        return AnnualInspectionDate;
    }

    public void setAnnualInspectionDate(String AnnualInspectionDate) {
        // Parameters share the field names exactly, so this. is required; without it the
        // assignment would write the parameter to itself and the field would stay null.
        this.AnnualInspectionDate = AnnualInspectionDate;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String Make) {
        this.Make = Make;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String ModelYear) {
        this.ModelYear = ModelYear;
    }

    public String getModelTrim() {
        return ModelTrim;
    }

    public void setModelTrim(String ModelTrim) {
        this.ModelTrim = ModelTrim;
    }

    public String getNextServiceDate() {
        return NextServiceDate;
    }

    public void setNextServiceDate(String NextServiceDate) {
        this.NextServiceDate = NextServiceDate;
    }

    public long getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(long CustomerVehicleSK) {
        this.CustomerVehicleSK = CustomerVehicleSK;
    }

    public long getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(long CustomerSK) {
        this.CustomerSK = CustomerSK;
    }

    public long getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(long VehicleSK) {
        this.VehicleSK = VehicleSK;
    }

    public String getVehiclePicture() {
        return VehiclePicture;
    }

    public void setVehiclePicture(String VehiclePicture) {
        this.VehiclePicture = VehiclePicture;
    }

    public String getLicencePlateNo() {
        return LicencePlateNo;
    }

    public void setLicencePlateNo(String LicencePlateNo) {
        this.LicencePlateNo = LicencePlateNo;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public void setEngineNo(String EngineNo) {
        this.EngineNo = EngineNo;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
