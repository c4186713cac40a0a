/*
 * Mirrors one row of an appointment list: keys for the appointment, customer vehicle, vehicle,
 * shop, loyalty and offer entries as longs, and display text such as date, time, status, vehicle
 * make and model, and shop and creator names as strings. Fields are private except LicencePlateNo,
 * which is public as well as having accessors. Declarations are scattered through the class, some
 * after the accessors that use them, which Java allows for fields.
 */
package com.calromex.s3dsoft.models;

import androidx.annotation.Keep;

@Keep
public class AppoinmentList {

    /**
     * Public, so callers may write it directly as well as through setLicencePlateNo.
     */
    public String LicencePlateNo;
    private String AppointmentDate;
    private String AppointmentTime;
    private String BookedBy;
    /**
     * LoyaltySK and OfferSK are longs, so an unset one reads as 0 rather than null.
     */
    private long LoyaltySK;
    private long OfferSK;
    private String StatusCode;
    /**
     * StatusDesc is held beside StatusCode as a separate string; neither is derived from the other
     * here.
     */
    private String StatusDesc;
    private long VehicleSK;
    private String Make;
    private String ModelName;
    private String ModelYear;
    private long ShopSK;
    private String Shop;
    private long UserCreated;
    private long CustomerVehicleSK;
    private long AppointmentSK;
    /**
     * DateCreated, like the other dates and times in this class, is plain text that nothing here
     * parses.
     */
    private String DateCreated;
    /**
     * AppointmentTHTime is separate from AppointmentTime and has its own getter and setter near
     * the end of the class.
     */
    private String AppointmentTHTime;

    public String getRemarks() {
        // Remarks is declared further down; a field's position in the source does not matter for
        // this reference.
        return Remarks;
    }

    public void setRemarks(String remarks) {
        // Lowercase parameter, so the bare Remarks on the left is the field.
        Remarks = remarks;
    }

    public String getLicencePlateNo() {
        return LicencePlateNo;
    }

    public void setLicencePlateNo(String licencePlateNo) {
        LicencePlateNo = licencePlateNo;
    }

    /**
     * StatusModifierName, StatusModifiedDate and Remarks sit here between accessor groups and
     * behave like the other private fields.
     */
    private String StatusModifierName;


    private String StatusModifiedDate;
    private String Remarks;
    public String getStatusModifierName() {
        return StatusModifierName;
    }

    public void setStatusModifierName(String statusModifierName) {
        StatusModifierName = statusModifierName;
    }

    public String getStatusModifiedDate() {
        return StatusModifiedDate;
    }

    public void setStatusModifiedDate(String statusModifiedDate) {
        StatusModifiedDate = statusModifiedDate;
    }

    public String getStatusDesc() {
        return StatusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        StatusDesc = statusDesc;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public long getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(long appointmentSK) {
        AppointmentSK = appointmentSK;
    }

    public long getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(long customerVehicleSK) {
        CustomerVehicleSK = customerVehicleSK;
    }

    public long getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(long vehicleSK) {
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

    public long getShopSK() {
        return ShopSK;
    }

    public void setShopSK(long shopSK) {
        ShopSK = shopSK;
    }

    public String getShop() {
        return Shop;
    }

    public void setShop(String shop) {
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public long getLoyaltySK() {
        return LoyaltySK;
    }

    public void setLoyaltySK(long loyaltySK) {
        LoyaltySK = loyaltySK;
    }

    public long getOfferSK() {
        return OfferSK;
    }

    public void setOfferSK(long offerSK) {
        OfferSK = offerSK;
    }

    public String getBookedBy() {
        return BookedBy;
    }

    public void setBookedBy(String bookedBy) {
        BookedBy = bookedBy;
    }

    public long getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(long userCreated) {
        UserCreated = userCreated;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    private String UserCreatedName;

    public String getUserCreatedName() {
        return UserCreatedName;
    }

    public void setUserCreatedName(String userCreatedName) {
        UserCreatedName = userCreatedName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    private String ShopName;

    public String getAppointmentTHTime() {
        return AppointmentTHTime;
    }

    public void setAppointmentTHTime(String appointmentTHTime) {
        AppointmentTHTime = appointmentTHTime;
    }
}
