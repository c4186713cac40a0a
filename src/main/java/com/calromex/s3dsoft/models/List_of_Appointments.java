/*
 * Models a response that carries a message object, a start day, a list of appointments,
 * cancellation reasons and several display switches. The outer object owns an ArrayList of
 * VehicleAppointmentList entries, and each entry owns its own ArrayList of AppJobEntry job lines,
 * giving a three-level tree of outer object, appointments and jobs. The three nested types are
 * inner (non-static) classes, so each instance can only be created through an existing
 * List_of_Appointments instance. Every method is a plain getter or setter with no checks, and most
 * fields are public, so they can be read and written directly as well as through the accessors.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class List_of_Appointments
{
    /**
     * Private, unlike the other outer fields, so it is reachable only through getCancelReason and
     * setCancelReason; it stays null until set.
     */
    private String[] CancelReason;

    /**
     * Because ServerMsg is an inner class, any object stored here must have been built from some
     * List_of_Appointments instance, not necessarily this one.
     */
    public com.calromex.s3dsoft.models.List_of_Appointments.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(com.calromex.s3dsoft.models.List_of_Appointments.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public com.calromex.s3dsoft.models.List_of_Appointments.ServerMsg ServerMsg;

    public String getStartDay() {
        return StartDay;
    }

    public void setStartDay(String startDay) {
        StartDay = startDay;
    }

    /**
     * The start day is kept as text; nothing here parses or validates it.
     */
    public String StartDay;

    public ArrayList<com.calromex.s3dsoft.models.List_of_Appointments.VehicleAppointmentList> getVehicleAppointmentList() {
        return VehicleAppointmentList;
    }

    public void setVehicleAppointmentList(ArrayList<com.calromex.s3dsoft.models.List_of_Appointments.VehicleAppointmentList> vehicleAppointmentList) {
        VehicleAppointmentList = vehicleAppointmentList;
    }

    /**
     * The field shares its name with the nested type; Java keeps field and type names apart, so
     * the generic argument still names the class. The list is null until set, so iterating it
     * unset throws NullPointerException.
     */
    public ArrayList<VehicleAppointmentList> VehicleAppointmentList;

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to its elements are
     * seen by this object.
     */
    public String[] getCancelReason() {
        return CancelReason;
    }

    /**
     * Stores the caller's array by reference; later edits to that array by the caller show up here
     * too.
     */
    public void setCancelReason(String[] cancelReason) {
        CancelReason = cancelReason;
    }

    public String getShowServiceAdvisor() {
        return ShowServiceAdvisor;
    }

    public void setShowServiceAdvisor(String showServiceAdvisor) {
        ShowServiceAdvisor = showServiceAdvisor;
    }

    /**
     * The Show switches at this level are Strings, not booleans, so callers compare their text;
     * the same names reappear inside each appointment entry.
     */
    public String ShowServiceAdvisor;

    public String getShowOdometer() {
        return ShowOdometer;
    }

    public void setShowOdometer(String showOdometer) {
        ShowOdometer = showOdometer;
    }

    public String getShowOffer() {
        return ShowOffer;
    }

    public void setShowOffer(String showOffer) {
        ShowOffer = showOffer;
    }

    /**
     * These top-level switches are separate from the same-named fields in VehicleAppointmentList;
     * inside that class the inner fields hide these, so appointment code reading ShowOdometer gets
     * the entry's own value.
     */
    public String ShowOdometer;
    public String ShowOffer;

    public String getOdometerReading() {
        return OdometerReading;
    }

    public void setOdometerReading(String odometerReading) {
        OdometerReading = odometerReading;
    }

    /**
     * Odometer reading is text; an appointment's own OdometerReading is a separate field that
     * hides this one inside the inner class.
     */
    public String OdometerReading;

    /**
     * One job line of an appointment, held in VehicleAppointmentList's AppJobEntry list; it has
     * four text fields and no behavior.
     */
    public class AppJobEntry
    {

        public String getAppointmentJobSK() {
            return AppointmentJobSK;
        }

        public void setAppointmentJobSK(String appointmentJobSK) {
            AppointmentJobSK = appointmentJobSK;
        }

        /**
         * The getter and setter named for the job type key read and write the JobSK field; there
         * is no field called JobTypeSK.
         */
        public String getJobTypeSK() {
            return JobSK;
        }

        public void setJobTypeSK(String jobSK) {
            JobSK = jobSK;
        }

        public String getJobName() {
            return JobName;
        }

        public void setJobName(String jobName) {
            JobName = jobName;
        }

        public String getJobType() {
            return JobType;
        }

        public void setJobType(String jobType) {
            JobType = jobType;
        }

        public String JobType;
        public String JobName;
        /**
         * Reached through getJobTypeSK and setJobTypeSK as well as directly, since it is public.
         */
        public String JobSK;
        public String AppointmentJobSK;
    }

    /**
     * One appointment entry in the outer list, carrying vehicle, shop, status, timing, offer and
     * comment data, plus its job lines. As an inner class it can also see the outer object's
     * fields, but its own ShowOdometer, ShowOffer and OdometerReading take precedence by name.
     */
    public class VehicleAppointmentList
    {
        /**
         * Null until set; the field name matches the AppJobEntry type, which Java resolves by
         * context.
         */
        public ArrayList<AppJobEntry> AppJobEntry;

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

        public String getShowOdometer() {
            return ShowOdometer;
        }

        public void setShowOdometer(String showOdometer) {
            ShowOdometer = showOdometer;
        }

        public String getShowOffer() {
            return ShowOffer;
        }

        public void setShowOffer(String showOffer) {
            ShowOffer = showOffer;
        }

        public String getAppointmentTextColor() {
            return AppointmentTextColor;
        }

        public void setAppointmentTextColor(String appointmentTextColor) {
            AppointmentTextColor = appointmentTextColor;
        }

        /**
         * Per-appointment display switches held as text, separate from the outer object's
         * switches.
         */
        public String ShowTime;
        public String ShowComment;
        public String ShowOdometer;
        public String ShowOffer;
        public String AppointmentTextColor;

      public ArrayList<com.calromex.s3dsoft.models.List_of_Appointments.AppJobEntry> getAppJobEntry() {
            return AppJobEntry;
        }

        public void setAppJobEntry(ArrayList<com.calromex.s3dsoft.models.List_of_Appointments.AppJobEntry> appJobEntry) {
            AppJobEntry = appJobEntry;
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

        /**
         * Receiver identity and a color string for the appointment; no format is enforced on the
         * color text.
         */
        public String RecId;
        public String ReceivingName;
        public String ReceiverCode;
        public String AppointmentColor;

        public String VIN;

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getAppointmentUTCTime() {
            return AppointmentUTCTime;
        }

        public void setAppointmentUTCTime(String appointmentUTCTime) {
            AppointmentUTCTime = appointmentUTCTime;
        }

        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            AppointmentTime = appointmentTime;
        }

        public String getAppointmentTHTime() {
            return AppointmentTHTime;
        }

        public void setAppointmentTHTime(String appointmentTHTime) {
            AppointmentTHTime = appointmentTHTime;
        }

        public String getAppointmentActualTime() {
            return AppointmentActualTime;
        }

        public void setAppointmentActualTime(String appointmentActualTime) {
            AppointmentActualTime = appointmentActualTime;
        }

        /**
         * Four independent time strings for the same appointment; none is derived from another, so
         * each must be set separately and they can disagree.
         */
        public String AppointmentUTCTime;
        public String AppointmentTime;
        public String AppointmentTHTime;
        public String AppointmentActualTime;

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
         * Status code and remarks are free text; nothing here ties StatusCode to StatusDesc.
         */
        public String StatusCode;
        public String Remarks;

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

        public String getParentShopSK() {
            return ParentShopSK;
        }

        public void setParentShopSK(String parentShopSK) {
            ParentShopSK = parentShopSK;
        }

        public String getComments() {
            return Comments;
        }

        public void setComments(String comments) {
            Comments = comments;
        }

        /**
         * Every key here, such as AppointmentSK or ShopSK, is a String, unlike the int customer
         * key in ListOfVehicles and LoginInput.
         */
        public String AppointmentSK;
        public String LicencePlateNo;
        public String OfferSK;
        /**
         * OfferCode has no getter or setter, so it is reached only as a public field.
         */
        public String OfferCode;
        public String NextServiceDate;
        public String ModelYear;
        public String VehicleSK;
        public String UserCreated;
        public String AnnualInspectionDate;
        public String StatusModifier;
        public String LoyaltySK;
        public String OdometerReading;
        /**
         * Dates such as AppointmentDate and DateCreated are kept as text; nothing parses or orders
         * them.
         */
        public String AppointmentDate;
        public String BookedBy;
        public String DateCreated;
        public String Shop;
        public String UserCreatedType;
        public String AppointmentID;
        public String StatusModifiedDate;
        public String CustomerVehicleSK;
        public String StatusModifierName;
        public String StatusDesc;
        public String ModelName;
        public String ShopSK;
        public String Make;
        public String ParentShopSK;
        public String Comments;
    }

    /**
     * Holds three message strings, a display message, an exception message and a plain message,
     * each null until set and each settable directly since the fields are public.
     */
    public class ServerMsg
    {


        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String DisplayMsg;
        public String ExMsg;
        public String Msg;


    }
}
