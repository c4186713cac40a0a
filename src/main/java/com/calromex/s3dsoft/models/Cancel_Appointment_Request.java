/*
 * Holds a cancellation request: customer and appointment keys, a language-label flag, free-text
 * comments and a reason. Every field is a String, the keys included. Nothing here converts or
 * validates the values, and unset fields stay null.
 */
package com.calromex.s3dsoft.models;

public class Cancel_Appointment_Request
{
    /**
     * CustomerSK is text here, while CancelAppoinmentInput keeps its keys as ints.
     */
    private String CustomerSK;
    private String AppointmentSK;
    private String NeedLangaugeLabel;
    private String Comments;
    private String Reason;

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(String appointmentSK) {
        AppointmentSK = appointmentSK;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }
}
