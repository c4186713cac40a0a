/*
 * Carries one job entry attached to an appointment: long keys link it to the appointment job, the
 * appointment, the job type and the creating user, and text fields give the job type, who booked
 * it and when it was created and modified, all through getters and setters.
 */
package com.calromex.s3dsoft.models;

public class AddJobEntry {
    private String BookedBy;

    private long AppointmentJobSK;

    private long AppointmentSK;

    private String UserCreatedType;

    private long JobTypeSK;

    /**
     * UserCreated is a numeric key, while UserCreatedType holds a separate string value.
     */
    private long UserCreated;

    private String JobType;

    private String DateModified;

    private String DateCreated;

    public String getBookedBy() {
        return BookedBy;
    }

    public void setBookedBy(String BookedBy) {
        // Parameter names match the fields, so each setter relies on this. to reach the field.
        this.BookedBy = BookedBy;
    }

    public String getUserCreatedType() {
        return UserCreatedType;
    }

    public void setUserCreatedType(String UserCreatedType) {
        this.UserCreatedType = UserCreatedType;
    }

    public long getAppointmentJobSK() {
        return AppointmentJobSK;
    }

    public void setAppointmentJobSK(long AppointmentJobSK) {
        this.AppointmentJobSK = AppointmentJobSK;
    }

    public long getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(long AppointmentSK) {
        this.AppointmentSK = AppointmentSK;
    }

    public long getJobTypeSK() {
        return JobTypeSK;
    }

    public void setJobTypeSK(long JobTypeSK) {
        this.JobTypeSK = JobTypeSK;
    }

    public long getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(long UserCreated) {
        this.UserCreated = UserCreated;
    }

    public String getDateModified() {
        return DateModified;
    }

    public void setDateModified(String DateModified) {
        this.DateModified = DateModified;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String JobType) {
        this.JobType = JobType;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String DateCreated) {
        this.DateCreated = DateCreated;
    }
}
