/*
 * Holds one job row of an appointment being edited: the job's name and type, the keys that tie it
 * to its appointment and job type, and who created it and when. Each method only reads or writes
 * one field, and nothing is checked.
 */
package com.calromex.s3dsoft.models;

public class GetDetailsForEditAppointmentJobEntry {
	private String JobName;
	private int AppointmentJobSK;
	private int AppointmentSK;
	private int JobTypeSK;
	private int UserCreated;
	private String JobType;
	/**
	 * Kept as text and never parsed, so its format is whatever the caller supplies.
	 */
	private String DateCreated;
	public String getJobName() {
		return JobName;
	}
	public void setJobName(String jobName) {
		JobName = jobName;
	}
	public int getAppointmentJobSK() {
		return AppointmentJobSK;
	}
	public void setAppointmentJobSK(int appointmentJobSK) {
		AppointmentJobSK = appointmentJobSK;
	}
	public int getAppointmentSK() {
		return AppointmentSK;
	}
	public void setAppointmentSK(int appointmentSK) {
		AppointmentSK = appointmentSK;
	}
	public int getJobTypeSK() {
		return JobTypeSK;
	}
	public void setJobTypeSK(int jobTypeSK) {
		JobTypeSK = jobTypeSK;
	}
	public int getUserCreated() {
		return UserCreated;
	}
	public void setUserCreated(int userCreated) {
		UserCreated = userCreated;
	}
	public String getJobType() {
		return JobType;
	}
	public void setJobType(String jobType) {
		JobType = jobType;
	}
	public String getDateCreated() {
		return DateCreated;
	}
	public void setDateCreated(String dateCreated) {
		DateCreated = dateCreated;
	}
}
