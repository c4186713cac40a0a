/*
 * Holds one job attached to an appointment in the edit data, adding a description and the
 * creator's name to the keys and type that the smaller job entry class also has. Each accessor
 * reads or writes one field, and nothing is validated.
 */
package com.calromex.s3dsoft.models;

public class GetEditAppoinmentJobEntry {
	/**
	 * AppointmentJobSK and AppointmentSK are ints, so both read 0 until they are set.
	 */
	private int AppointmentJobSK;
	private int AppointmentSK;
	private String JobType;
	private String JobName;
	private int JobTypeSK;
	/**
	 * The creator is held both as a number and, in UserCreatedName, as text; the two are set
	 * independently.
	 */
	private int UserCreated;
	private String UserCreatedName;
	private String DateCreated;
	private String JobDesc;
	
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
	public String getJobDesc() {
		return JobDesc;
	}
	public void setJobDesc(String jobDesc) {
		JobDesc = jobDesc;
	}
	public String getUserCreatedName() {
		return UserCreatedName;
	}
	public void setUserCreatedName(String userCreatedName) {
		UserCreatedName = userCreatedName;
	}
	public String getDateCreated() {
		return DateCreated;
	}
	public void setDateCreated(String dateCreated) {
		DateCreated = dateCreated;
	}

}
