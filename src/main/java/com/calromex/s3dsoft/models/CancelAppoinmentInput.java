/*
 * Carries the values for marking an appointment cancelled: the appointment and status-tracker
 * keys, a status code, remarks, and who created the record and when. Each field has a plain getter
 * and setter with no checks. Unset int keys read 0 and unset strings read null.
 */
package com.calromex.s3dsoft.models;

public class CancelAppoinmentInput

{
    private String UserCreatedType;

    public String getUserCreatedType() {
        return UserCreatedType;
    }

    public void setUserCreatedType(String userCreatedType) {
        UserCreatedType = userCreatedType;
    }

    public int getStatusTrackerSK() {
        return StatusTrackerSK;
    }

    public void setStatusTrackerSK(int statusTrackerSK) {
        StatusTrackerSK = statusTrackerSK;
    }

    /**
     * These fields are declared after the accessors above, which is allowed because a Java field
     * belongs to the whole class wherever it is written.
     */
    private int    StatusTrackerSK;
    private int    AppointmentSK;
    private String StatusCode;
    private String Remarks;
    private int    UserCreated;
    /**
     * DateCreated is a plain string, and nothing here checks or parses its format.
     */
    private String DateCreated;

    public int getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(int appointmentSK) {
        AppointmentSK = appointmentSK;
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

    public int getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(int userCreated) {
        UserCreated = userCreated;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

}
