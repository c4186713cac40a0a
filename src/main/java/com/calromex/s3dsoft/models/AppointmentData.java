/*
 * Holds one appointment record as a mutable bean: long keys tie it to the appointment, shop,
 * customer vehicle, loyalty and offer entries and to the creating and modifying users, while
 * date-time, booking, remarks and odometer values are strings. It is a top-level class distinct
 * from the nested AppointmentData inside AppointDataResponse.
 */
package com.calromex.s3dsoft.models;

import androidx.annotation.Keep;

@Keep
public class AppointmentData {
    /**
     * Date and time share one string here, unlike the separate date and time fields of
     * AppoinmentList.
     */
    private String AppointmentDateTime;

    private String BookedBy;

    private String Remarks;

    /**
     * Odometer reading is text, so no numeric range or unit is checked.
     */
    private String OdometerReading;

    /**
     * AppointmentSK reads 0 for a record that has not been given a key.
     */
    private long AppointmentSK;

    private long LoyaltySK;

    private long OfferSK;

    private long ShopSK;

    /**
     * UserCreated and UserModified are numeric keys, not names; both read 0 until set.
     */
    private long UserCreated;

    private long CustomerVehicleSK;

    private long UserModified;

    private String DateModified;

    private String DateCreated;

    public String getOdometerReading() {
        return OdometerReading;
    }

    public void setOdometerReading(String odometerReading) {
        // Lowercase parameter, so the bare name refers to the field; the setters further down use
        // matching names and this. instead.
        OdometerReading = odometerReading;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public long getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(long AppointmentSK) {
        this.AppointmentSK = AppointmentSK;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String DateCreated) {
        this.DateCreated = DateCreated;
    }

    public long getUserModified() {
        return UserModified;
    }

    public void setUserModified(long UserModified) {
        this.UserModified = UserModified;
    }

    public String getDateModified() {
        return DateModified;
    }

    public void setDateModified(String DateModified) {
        this.DateModified = DateModified;
    }

    public long getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(long UserCreated) {
        this.UserCreated = UserCreated;
    }

    public long getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(long CustomerVehicleSK) {
        this.CustomerVehicleSK = CustomerVehicleSK;
    }

    public long getShopSK() {
        return ShopSK;
    }

    public void setShopSK(long ShopSK) {
        this.ShopSK = ShopSK;
    }

    public long getLoyaltySK() {
        return LoyaltySK;
    }

    public void setLoyaltySK(long LoyaltySK) {
        this.LoyaltySK = LoyaltySK;
    }

    public long getOfferSK() {
        return OfferSK;
    }

    public void setOfferSK(long OfferSK) {
        this.OfferSK = OfferSK;
    }

    public String getBookedBy() {
        return BookedBy;
    }

    public void setBookedBy(String BookedBy) {
        this.BookedBy = BookedBy;
    }

    public String getAppointmentDateTime() {
        return AppointmentDateTime;
    }

    public void setAppointmentDateTime(String AppointmentDateTime) {
        this.AppointmentDateTime = AppointmentDateTime;
    }
}
