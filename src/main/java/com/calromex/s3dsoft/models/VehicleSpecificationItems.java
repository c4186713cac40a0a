/*
 * Holds one set of specification values for a vehicle: two integer keys, fluid types, oil
 * capacity, tyre pressures and sizes, wiper blade lengths and audit fields. Apart from the keys,
 * every value is a private String reachable only through its getter and setter. No parsing, units
 * or checks are applied.
 */
package com.calromex.s3dsoft.models;

public class VehicleSpecificationItems {
    /**
     * The two keys are primitive int, so a key that was never set reads as 0 and can't be told
     * apart from a real 0.
     */
    private  int VehicleSpecificationSK ;
    private  int VehicleSK ;
    /**
     * Each String field is null until it is set, so readers should expect null for any value that
     * was never supplied.
     */
    private String OilSpecification;
    private String CoolantType ;
    private String PowerSteeringFluidType ;
    private String BrakeFluidType ;
    private String TransmissionFluidType ;
    /**
     * Pressures, sizes and lengths are text with no unit attached here, so a caller doing
     * arithmetic must parse them and decide the unit itself.
     */
    private String TyrePressureFront ;
    private String TyrePressureRear ;
    private String TyrePressureSpare ;
    private String OilCapacity ;
    private String WiperBladeLengthLeft ;
    private String WiperBladeLengthRight ;
    private String WiperBladeLengthRear ;
    private String TyreSizeFront ;
    private String TyreSizeRear ;
    private String TyreSizeSpare ;
    /**
     * IsActive is a String, not a boolean, so checks on it must compare text.
     */
    private String IsActive;
    /**
     * The audit fields hold the creator, the modifier and their dates as plain strings; setting
     * DateModified does not touch UserModified or any other field.
     */
    private String UserCreated;
    private String  DateCreated;
    private String  UserModified;
    private String  DateModified;

    public int getVehicleSpecificationSK() {
        return VehicleSpecificationSK;
    }

    /**
     * Takes an int, so passing a null Integer throws NullPointerException on unboxing before the
     * method body runs.
     */
    public void setVehicleSpecificationSK(int vehicleSpecificationSK) {
        VehicleSpecificationSK = vehicleSpecificationSK;
    }

    public int getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(int vehicleSK) {
        VehicleSK = vehicleSK;
    }

    public String getOilSpecification() {
        return OilSpecification;
    }

    public void setOilSpecification(String oilSpecification) {
        OilSpecification = oilSpecification;
    }

    public String getCoolantType() {
        return CoolantType;
    }

    public void setCoolantType(String coolantType) {
        CoolantType = coolantType;
    }

    public String getPowerSteeringFluidType() {
        return PowerSteeringFluidType;
    }

    public void setPowerSteeringFluidType(String powerSteeringFluidType) {
        PowerSteeringFluidType = powerSteeringFluidType;
    }

    public String getBrakeFluidType() {
        return BrakeFluidType;
    }

    public void setBrakeFluidType(String brakeFluidType) {
        BrakeFluidType = brakeFluidType;
    }

    public String getTransmissionFluidType() {
        return TransmissionFluidType;
    }

    public void setTransmissionFluidType(String transmissionFluidType) {
        TransmissionFluidType = transmissionFluidType;
    }

    public String getTyrePressureFront() {
        return TyrePressureFront;
    }

    public void setTyrePressureFront(String tyrePressureFront) {
        TyrePressureFront = tyrePressureFront;
    }

    public String getTyrePressureRear() {
        return TyrePressureRear;
    }

    public void setTyrePressureRear(String tyrePressureRear) {
        TyrePressureRear = tyrePressureRear;
    }

    public String getTyrePressureSpare() {
        return TyrePressureSpare;
    }

    public void setTyrePressureSpare(String tyrePressureSpare) {
        TyrePressureSpare = tyrePressureSpare;
    }

    public String getOilCapacity() {
        return OilCapacity;
    }

    public void setOilCapacity(String oilCapacity) {
        OilCapacity = oilCapacity;
    }

    public String getWiperBladeLengthLeft() {
        return WiperBladeLengthLeft;
    }

    public void setWiperBladeLengthLeft(String wiperBladeLengthLeft) {
        WiperBladeLengthLeft = wiperBladeLengthLeft;
    }

    public String getWiperBladeLengthRight() {
        return WiperBladeLengthRight;
    }

    public void setWiperBladeLengthRight(String wiperBladeLengthRight) {
        WiperBladeLengthRight = wiperBladeLengthRight;
    }

    public String getWiperBladeLengthRear() {
        return WiperBladeLengthRear;
    }

    public void setWiperBladeLengthRear(String wiperBladeLengthRear) {
        WiperBladeLengthRear = wiperBladeLengthRear;
    }

    public String getTyreSizeFront() {
        return TyreSizeFront;
    }

    public void setTyreSizeFront(String tyreSizeFront) {
        TyreSizeFront = tyreSizeFront;
    }

    public String getTyreSizeRear() {
        return TyreSizeRear;
    }

    public void setTyreSizeRear(String tyreSizeRear) {
        TyreSizeRear = tyreSizeRear;
    }

    public String getTyreSizeSpare() {
        return TyreSizeSpare;
    }

    public void setTyreSizeSpare(String tyreSizeSpare) {
        TyreSizeSpare = tyreSizeSpare;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(String userCreated) {
        UserCreated = userCreated;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getUserModified() {
        return UserModified;
    }

    public void setUserModified(String userModified) {
        UserModified = userModified;
    }

    public String getDateModified() {
        return DateModified;
    }

    public void setDateModified(String dateModified) {
        DateModified = dateModified;
    }
}
