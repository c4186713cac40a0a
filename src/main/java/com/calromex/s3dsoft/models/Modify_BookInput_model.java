/*
 * Holds the values for changing an appointment in plain fields with get/set pairs and no checks.
 * The fields have package access, so code in the same package can read or write them without the
 * accessors. AppointmentSK is reached through two pairs, the AppointmentID one and the
 * AppointmentSK one, so either pair reads or changes the same value. The int fields read 0 until
 * set, and the String and list fields read null.
 */
package com.calromex.s3dsoft.models;

import java.util.List;

public class Modify_BookInput_model {

    String AppointmentSK;

    /**
     * Reads AppointmentSK, the same field as getAppointmentSK.
     */
    public String getAppointmentID() {
        return AppointmentSK;
    }

    /**
     * Writes AppointmentSK, so a later setAppointmentSK call overwrites this value, and the
     * reverse.
     */
    public void setAppointmentID(String appointmentID) {
        this.AppointmentSK = appointmentID;
    }


    String PresentShopSK;

    public String getPresentShopSK() {
        return PresentShopSK;
    }

    public void setPresentShopSK(String presentShopSK) {
        PresentShopSK = presentShopSK;
    }

    String ReceiverCode;

    public String getReceiverCode() {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode) {
        ReceiverCode = receiverCode;
    }

    String ReceivingName;

    public String getReceivingName() {
        return ReceivingName;
    }

    public void setReceivingName(String receivingName) {
        ReceivingName = receivingName;
    }

    String RecId;

    public String getRecID() {
        return RecId;
    }

    public void setRecID(String recID) {
        RecId = recID;
    }

    String NeedLangaugeLabel;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    String OfferSK;

    public String getOfferSK() {
        return OfferSK;
    }

    public void setOfferSK(String offerSK) {
        OfferSK = offerSK;
    }

    String AppointmentActualTime;

    public String getAppointmentActualTime() {
        return AppointmentActualTime;
    }

    public void setAppointmentActualTime(String appointmentActualTime) {
        this.AppointmentActualTime = appointmentActualTime;
    }

    String OdometerReading;

    public String getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(String appointmentSK) {
        this.AppointmentSK = appointmentSK;
    }

    public String getOdometerReading() {
        return OdometerReading;
    }

    public void setOdometerReading(String odometerReading) {
        this.OdometerReading = odometerReading;
    }

    /**
     * An int, unlike the String AppointmentSK and PresentShopSK. A value that starts as a String
     * must be parsed before it is passed to setCustomerSK.
     */
    int CustomerSK;

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        this.CustomerSK = customerSK;
    }

    int ShopSK;

    public int getShopSK() {
        return ShopSK;
    }

    public void setShopSK(int shopSK) {
        this.ShopSK = shopSK;
    }

    /**
     * Start and finish are separate text fields. Nothing here checks that FinishDateTime comes
     * after DateTime, or that either one parses as a date.
     */
    String DateTime;

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        this.DateTime = dateTime;
    }

    String FinishDateTime;

    public String getFinishDateTime() {
        return FinishDateTime;
    }

    public void setFinishDateTime(String finishDateTime) {
        this.FinishDateTime = finishDateTime;
    }

    int VehicleSK;

    public int getVehicleSK() {
        return VehicleSK;
    }

    public void setVehicleSK(int vehicleSK) {
        this.VehicleSK = vehicleSK;
    }

    String Comments;

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        this.Comments = comments;
    }

    List<WorkdescriptionInput> Workdescription;

    public List<WorkdescriptionInput> getWorkdescription() {
        return Workdescription;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up through
     * getWorkdescription.
     */
    public void setWorkdescription(List<WorkdescriptionInput> workdescription) {
        this.Workdescription = workdescription;
    }
}
