/*
 * Holds one vehicle record tied to a customer: identity keys, make, model, trim, year, plate,
 * color, engine number, VIN and picture, plus two yes/no flags. Every member is a plain getter and
 * setter over its own field. No method checks, converts or derives a value, so whatever a setter
 * receives, including null, is exactly what the matching getter returns.
 */
package com.calromex.s3dsoft.models;

public class ListOfVehicles
{


    /**
     * Reads the public AppointmentAvailable field, which stays false until something sets it,
     * because a boolean field defaults to false.
     */
    public boolean isAppointmentAvailable() {
        return AppointmentAvailable;
    }

    public void setAppointmentAvailable(boolean appointmentAvailable) {
        AppointmentAvailable = appointmentAvailable;
    }

    /**
     * Public, so code can write it directly without the setter; both paths change the same value
     * that isAppointmentAvailable reads.
     */
    public boolean AppointmentAvailable;

    public boolean isShowSpects() {
        return showSpects;
    }

    public void setShowSpects(boolean showSpects) {
        this.showSpects = showSpects;
    }

    /**
     * Also public and false by default; isShowSpects and direct field access always see the same
     * state.
     */
    public boolean showSpects;

    public String getModelTrim() {
        return ModelTrim;
    }

    public void setModelTrim(String modelTrim) {
        ModelTrim = modelTrim;
    }

    private String ModelTrim;

    /**
     * Returns 0 when no customer key has been set, because an int field starts at zero, so an
     * unset key cannot be told apart from an explicit zero.
     */
    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    /**
     * Unlike the other keys here, which are Strings and start as null, the customer key is an int.
     */
    private int CustomerSK;
    private String CustomerName;
    private String CustomerVehicleSK;
    private String VehicleSK;
    private String Make;
    private String ModelName;
    /**
     * Model year is kept as text, so no range or format is checked and any comparison on it is a
     * string comparison.
     */
    private String ModelYear;
    private String VehiclePicture;
    private String LicencePlateNo;
    private String Color;
    private String EngineNo;

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    private String VIN;

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(String customerVehicleSK) {
        CustomerVehicleSK = customerVehicleSK;
    }

    public String getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(String vehicleSK) {
        VehicleSK = vehicleSK;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        Make = make;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String modelYear) {
        ModelYear = modelYear;
    }

    public String getVehiclePicture() {
        return VehiclePicture;
    }

    public void setVehiclePicture(String vehiclePicture) {
        VehiclePicture = vehiclePicture;
    }

    public String getLicencePlateNo() {
        return LicencePlateNo;
    }

    public void setLicencePlateNo(String licencePlateNo) {
        LicencePlateNo = licencePlateNo;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public void setEngineNo(String engineNo) {
        EngineNo = engineNo;
    }
}
