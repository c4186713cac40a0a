/*
 * Holds one appointment record: vehicle, shop, status, booking and offer details as strings, plus
 * a list of job entries. Every field is public and also has a getter and setter, so reads and
 * writes through either path reach the same storage, and nothing validates or derives values.
 * AppJobEntry is an inner class, so job entries are created through an existing appointment, as in
 * appointment.new AppJobEntry().
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class VehicleAppointmentList {
    /**
     * Because the fields are public, any code can change them without going through the setters;
     * logic added to a setter would not cover direct field writes.
     */
    public String ShowTime;
    public String LoyaltySK;
    public String VehiclePicture;
    /**
     * setVIN uses this. because its parameter has the same name as the field, while the other
     * setters take a lowercase parameter and assign directly.
     */
    public String VIN;
    public String ShowComment;
    public String OfferCode;
    public String ShowOffer;
    public String ShowOdometer;
    public String RecId;
    public String ReceivingName;
    public String ReceiverCode;
    public String LicencePlateNo;
    /**
     * Colour values are kept as plain strings and nothing here parses them, so a malformed value
     * only fails where a caller converts it.
     */
    public String AppointmentColor;
    public String AppointmentTextColor;
    public String Shop;
    /**
     * AppointmentTHTime and AppointmentTime are separate fields with no link, so updating one
     * leaves the other unchanged.
     */
    public String AppointmentTHTime;
    public String AppointmentID;
    public String Comments;
    public String ModelYear;
    public String StatusModifier;
    public String BookedBy;
    /**
     * AppointmentDate, StatusModifiedDate, AnnualInspectionDate and NextServiceDate are strings,
     * so comparisons on them order by characters unless the caller parses them first.
     */
    public String AppointmentDate;
    public String Make;
    public String ModelName;
    public String StatusModifiedDate;
    public String Remarks;
    public String AnnualInspectionDate;
    /**
     * Shares its name with the nested AppJobEntry class. The field starts null, not empty, so a
     * caller must check it before iterating the jobs.
     */
    public ArrayList<AppJobEntry> AppJobEntry;
    public String AppointmentSK;
    /**
     * OdometerReading is text, so arithmetic on it needs a parse, and the caller has to handle an
     * empty or null value.
     */
    public String OdometerReading;
    public String VehicleSK;
    public String UserCreated;
    public String UserCreatedName;
    /**
     * StatusCode and StatusDesc are stored apart and are not kept in step here; setting the code
     * does not change the description.
     */
    public String StatusCode;
    public String StatusModifierName;
    public String CustomerVehicleSK;
    public String ShopSK;
    public String DateCreated;
    public String AppointmentTime;
    public String StatusDesc;
    public String NextServiceDate;
    public String UserCreatedType;
    public String OfferSK;

    public String getVehiclePicture() {
        return VehiclePicture;
    }

    public void setVehiclePicture(String vehiclePicture) {
        VehiclePicture = vehiclePicture;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }

    public String getShowComment() {
        return ShowComment;
    }

    public void setShowComment(String showComment) {
        ShowComment = showComment;
    }

    public String getShowOffer() {
        return ShowOffer;
    }

    public void setShowOffer(String showOffer) {
        ShowOffer = showOffer;
    }

    public String getShowOdometer() {
        return ShowOdometer;
    }

    public void setShowOdometer(String showOdometer) {
        ShowOdometer = showOdometer;
    }

    public String getRecId() {
        return RecId;
    }

    public void setRecId(String recId) {
        RecId = recId;
    }

    public String getReceivingName() {
        return ReceivingName;
    }

    public void setReceivingName(String receivingName) {
        ReceivingName = receivingName;
    }

    public String getReceiverCode() {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode) {
        ReceiverCode = receiverCode;
    }

    public String getAppointmentColor() {
        return AppointmentColor;
    }

    public void setAppointmentColor(String appointmentColor) {
        AppointmentColor = appointmentColor;
    }

    public String getAppointmentTextColor() {
        return AppointmentTextColor;
    }

    public void setAppointmentTextColor(String appointmentTextColor) {
        AppointmentTextColor = appointmentTextColor;
    }

    public String getOfferCode() {
        return OfferCode;
    }

    public void setOfferCode(String offerCode) {
        OfferCode = offerCode;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getAppointmentTHTime() {
        return AppointmentTHTime;
    }

    public void setAppointmentTHTime(String appointmentTHTime) {
        AppointmentTHTime = appointmentTHTime;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Returns the stored list, not a copy, so changes made through the result alter this
     * appointment's jobs; the fully qualified type names the nested class.
     */
    public ArrayList<com.calromex.s3dsoft.models.VehicleAppointmentList.AppJobEntry> getAppJobEntry() {
        return AppJobEntry;
    }

    public void setAppJobEntry(ArrayList<com.calromex.s3dsoft.models.VehicleAppointmentList.AppJobEntry> appJobEntry) {
        AppJobEntry = appJobEntry;
    }

    public String getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(String appointmentSK) {
        AppointmentSK = appointmentSK;
    }

    public String getLicencePlateNo() {
        return LicencePlateNo;
    }

    public void setLicencePlateNo(String licencePlateNo) {
        LicencePlateNo = licencePlateNo;
    }

    public String getOfferSK() {
        return OfferSK;
    }

    public void setOfferSK(String offerSK) {
        OfferSK = offerSK;
    }

    public String getNextServiceDate() {
        return NextServiceDate;
    }

    public void setNextServiceDate(String nextServiceDate) {
        NextServiceDate = nextServiceDate;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String modelYear) {
        ModelYear = modelYear;
    }

    public String getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(String vehicleSK) {
        VehicleSK = vehicleSK;
    }

    public String getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(String userCreated) {
        UserCreated = userCreated;
    }

    public String getAnnualInspectionDate() {
        return AnnualInspectionDate;
    }

    public void setAnnualInspectionDate(String annualInspectionDate) {
        AnnualInspectionDate = annualInspectionDate;
    }

    public String getUserCreatedName() {
        return UserCreatedName;
    }

    public void setUserCreatedName(String userCreatedName) {
        UserCreatedName = userCreatedName;
    }

    public String getStatusModifier() {
        return StatusModifier;
    }

    public void setStatusModifier(String statusModifier) {
        StatusModifier = statusModifier;
    }

    public String getLoyaltySK() {
        return LoyaltySK;
    }

    public void setLoyaltySK(String loyaltySK) {
        LoyaltySK = loyaltySK;
    }

    public String getOdometerReading() {
        return OdometerReading;
    }

    public void setOdometerReading(String odometerReading) {
        OdometerReading = odometerReading;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getBookedBy() {
        return BookedBy;
    }

    public void setBookedBy(String bookedBy) {
        BookedBy = bookedBy;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getShop() {
        return Shop;
    }

    public void setShop(String shop) {
        Shop = shop;
    }

    public String getUserCreatedType() {
        return UserCreatedType;
    }

    public void setUserCreatedType(String userCreatedType) {
        UserCreatedType = userCreatedType;
    }

    public String getAppointmentID() {
        return AppointmentID;
    }

    public void setAppointmentID(String appointmentID) {
        AppointmentID = appointmentID;
    }

    public String getStatusModifiedDate() {
        return StatusModifiedDate;
    }

    public void setStatusModifiedDate(String statusModifiedDate) {
        StatusModifiedDate = statusModifiedDate;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public String getCustomerVehicleSK() {
        return CustomerVehicleSK;
    }

    public void setCustomerVehicleSK(String customerVehicleSK) {
        CustomerVehicleSK = customerVehicleSK;
    }

    public String getStatusModifierName() {
        return StatusModifierName;
    }

    public void setStatusModifierName(String statusModifierName) {
        StatusModifierName = statusModifierName;
    }

    public String getStatusDesc() {
        return StatusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        StatusDesc = statusDesc;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        Make = make;
    }

    /**
     * Holds one job line of an appointment. Its four fields are public strings which, as in the
     * outer class, can be set directly or through the accessors.
     */
    public class AppJobEntry {

        public String JobType ;
        public String JobName ;
        /**
         * JobSK is reached through getJobTypeSK and setJobTypeSK, and no accessor carries the
         * field's own name. Mapping by accessor name therefore sees a jobTypeSK property, while
         * field-based mapping sees JobSK.
         */
        public String JobSK ;
        public String AppointmentJobSK ;


        public String getJobType() {
            return JobType;
        }

        public void setJobType(String jobType) {
            JobType = jobType;
        }

        public String getJobName() {
            return JobName;
        }

        public void setJobName(String jobName) {
            JobName = jobName;
        }

        public String getJobTypeSK() {
            return JobSK;
        }

        /**
         * Stores the argument in JobSK.
         */
        public void setJobTypeSK(String jobTypeSK) {
            JobSK = jobTypeSK;
        }

        public String getAppointmentJobSK() {
            return AppointmentJobSK;
        }

        public void setAppointmentJobSK(String appointmentJobSK) {
            AppointmentJobSK = appointmentJobSK;
        }


    }
}
