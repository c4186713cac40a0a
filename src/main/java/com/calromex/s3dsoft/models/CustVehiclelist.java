/*
 * Describes one vehicle owned by a customer: customer key and name, the customer-vehicle and
 * vehicle keys, make, model, year, picture, plate, colour, engine number and VIN. Every field is
 * public, so the getters and setters are only one way to reach them. A direct write to a field is
 * seen by its getter.
 */
package com.calromex.s3dsoft.models;

public class CustVehiclelist
{
    /**
     * The three key fields are ints and read 0 until set. ModelYear stays a String and is not
     * range-checked here.
     */
    public   int CustomerSK;
    public  String CustomerName;
    public  int CustomerVehicleSK;
    public  int VehicleSK;
    public  String Make;
    public  String ModelName;
    public  String ModelYear;
    public  String VehiclePicture;
    public  String LicencePlateNo;
    public  String Color;

    public  String EngineNo;
    /**
     * VIN and EngineNo are kept as text, and nothing here checks their length or characters.
     */
    public  String VIN;

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public int getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(int customerVehicleSK) {
        CustomerVehicleSK = customerVehicleSK;
    }

    public int getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(int vehicleSK) {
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

    public String getVIN() {
        return VIN;
    }

    /**
     * The parameter is lower-case vin while the field is VIN, so the assignment reaches the field
     * without this.
     */
    public void setVIN(String vin) {
        VIN = vin;
    }
}
